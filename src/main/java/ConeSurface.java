/**
 * Builds a cone-like surface from one slide line and one object line. The constructor closes the
 * slide line into a contour, flags an error if the contour misses the object line, and fits a
 * spline axis between the object line's ends. CreateNet must run after the constructor and returns
 * at once when error is nonzero; it turns each contour point into a net line ending at the object
 * line's last point.
 */
class ConeSurface extends CSurface {
	Shape contour;
	PolyLine axis;
	CVector axis_nrm;

	public ConeSurface(long id, int[] s_idx, int[] o_idx,
			double mu, double nu, int draw_type,
			double tol, int obj_mult_factor, int sld_mult_factor) {

		super(1, 1, draw_type);

		Init(id, o_idx, s_idx,
				tol, mu, nu, false, 1, 10, 0);

		super.obj_mult_factor = obj_mult_factor;
		super.sld_mult_factor = sld_mult_factor;

		contour = new Shape(s_lines[0].GetVertices()); //create shape from the slide line

		//create axis
		axis = new PolyLine();

		//closed contour
		sld_dim++;

		//create parametrized net
		net = new PolyLine[sld_dim];
		for (int j = 0; j < sld_dim; j++) {
			net[j] = new PolyLine(obj_dim);
		}

		//no intersection point definition?
		contour.Intersect(o_lines[0], super.tolerance);
		if (!contour.bp.IsValid()) {
			SetIntersectionError();
		}

		//check orientation
		if (contour.bp.seg > o_lines[0].dim / 2) {
			//create shape
			o_lines[0].Create(o_lines[0].GetVertices(), o_lines[0].CopyValue(o_lines[0].last));
		}

		//find axis
		axis.Create(o_lines[0].GetCoord(0));
		axis.AddPointsToEnd(o_lines[0].GetCoord(o_lines[0].last));
		// Resamples the two-point axis to obj_dim points, so axis.GetValue(i) pairs with
		// o_lines[0].GetValue(i) in CreateNet.
		axis.Create(Tools.MakeSpline(axis.GetVertices(), obj_dim, false), o_lines[0].GetCoord(0));
		axis_nrm = Tools.VSubtract(axis.GetValue(0), axis.GetValue(axis.last));
		axis_nrm.Normalize();

		//close contour
		s_lines[0].CreateClosedLine(o_lines[0].CopyValue(0), false, sld_dim - 1, false);
		contour = new Shape(s_lines[0].GetVertices());
	}

	public void CreateNet() {
		
		double[] dist = new double[obj_dim];
		PolyLine tmp_so = new PolyLine();
		CVector ejec = new CVector();
		CVector rad = new CVector();
		CVector axial = new CVector();

		if (error != 0)
			return;

		//calculate distance of axis from object line
		for (int i = 0; i < obj_dim; i++) {
			dist[i] = Tools.VSubtract(o_lines[0].GetValue(i), axis.GetValue(i)).Mod();
		}

		//the last net line reuses the first contour point to close the surface
		for (int j = 0, k = 0; j < sld_dim; j++, k = (j == sld_dim - 1 ? 0 : j)) {
			//create object polyline
			tmp_so.Create(contour.PointWCS(k).GetSourse());

			tmp_so.AddPointsToEnd(o_lines[0].GetCoord(o_lines[0].last));

			net[j].Create(
					Tools.MakeSpline(tmp_so.GetVertices(), obj_dim, false));

			//create ejecting cone 
			rad.SetZero();
			// k equals j except on the last pass. With sld_dim 5, k runs 0, 1, 2, 3, 0.
			rad.Add(contour.Point(k));
			rad.Normalize();

			for (int i = 0; i < obj_dim; i++) {
				axial.SetZero();
				axial.Add(axis_nrm);

				// axial is axis_nrm scaled by axis_nrm.MultScalar(rad); subtracting it from rad
				// leaves the part of rad that lies across the axis.
				axial.Mult(axis_nrm.MultScalar(rad));

				ejec.SetZero();
				ejec.Add(rad);

				ejec.Subtract(axial);
				ejec.Mult(dist[i]);
				// That vector is scaled by dist[i], so each row is offset in proportion to its own
				// distance between the object line and the axis.
				net[j].points[i].Add(ejec);
			}

		}
	}

	

}
