/**
 * Builds a swept surface from one slide line and one object line. Create reorients both lines
 * toward the pair of ends chosen by the smallest of four end distances, and the constructor then
 * fits a spline axis between the object line's ends. CreateNet runs afterwards and returns early
 * when error is nonzero; it splines one net line from each contour point to the object line's last
 * point and offsets each row sideways.
 */
public class SweepSurface extends CSurface {
	PolyLine contour;
	PolyLine axis;
	CVector axis_nrm;
	
	private void Create()
    {
    	// The start index for each line is read at the index of the smallest distance. If dist[2]
    	// is smallest, the slide line starts at its last point and the object line at its first.
    	int[] o_line_begins = {0, o_lines[0].last, 0, o_lines[0].last};
    	int[] s_line_begins =  {0, 0, s_lines[0].last,  s_lines[0].last};

    	double[] dist = new double[4];
    	dist[0] = Tools.VSubtract(s_lines[0].GetValue(0),
    			o_lines[0].GetValue(0)).Mod();
    	dist[1] = Tools.VSubtract(s_lines[0].GetValue(0),
    			o_lines[0].GetValue(o_lines[0].last)).Mod();
    	dist[2] = Tools.VSubtract(s_lines[0].GetValue(s_lines[0].last),
    			o_lines[0].GetValue(0)).Mod();
    	dist[3] = Tools.VSubtract(s_lines[0].GetValue(s_lines[0].last),
    			o_lines[0].GetValue(o_lines[0].last)).Mod();

    	int min = 0;
    	double d = dist[0];

    	// The strict > keeps the earliest index on ties. For example, dist {3, 2, 2, 5} gives min
    	// 1.
    	for(int i = 1; i < 4; i++)
    		if( d > dist[i] )    		
    		{
    			d = dist[i];
    			min = i;
    		}

    	contour.Create(s_lines[0].GetVertices(), 
    			s_lines[0].GetValue(s_line_begins[min]));
    	
    	o_lines[0].Create(o_lines[0].GetVertices(),
    			o_lines[0].GetValue(o_line_begins[min]));
    }
	
	public SweepSurface(long id, int[] s_idx, int[] o_idx,
			double mu, double nu, int draw_type,
			double tol, int obj_mult_factor, int sld_mult_factor) {
		super(1, 1, draw_type);
		Init(id, o_idx, s_idx,
				tol, mu, nu, false, 1, 10, 0);
		super.obj_mult_factor = obj_mult_factor;
		super.sld_mult_factor = sld_mult_factor;
		
		contour = new PolyLine();
		
		//create axis
		axis = new PolyLine();

		//create parametrized net
		net = new PolyLine[sld_dim];
		for (int j = 0; j < sld_dim; j++) {
			net[j] = new PolyLine(obj_dim);
		}


		//create shape
		Create();
			
		//find axis
		axis.Create(o_lines[0].GetCoord(0));
		axis.AddPointsToEnd(o_lines[0].GetCoord(o_lines[0].last));
		axis.Create(Tools.MakeSpline(axis.GetVertices(), obj_dim, false), o_lines[0].GetCoord(0));
		axis_nrm = Tools.VSubtract(axis.GetValue(0), axis.GetValue(axis.last));
		axis_nrm.Normalize();
		
		
	}

	public void CreateNet() {
		
		double[] dist = new double[obj_dim];
		PolyLine tmp_so = new PolyLine();
		CVector ejec = new CVector();
		CVector rad = new CVector();
		CVector axial = new CVector();
		if (error != 0)
			return;
		//center
		CVector center = contour.CopyValue(contour.last);
		// center is the midpoint of the contour's first and last points.
		center.Add(contour.CopyValue(0));
		center.Mult(0.5);
		
		//calculate distance of axis from object line
		for (int i = 0; i < obj_dim; i++) {
			dist[i] = Tools.VSubtract(o_lines[0].GetValue(i), axis.GetValue(i)).Mod();
		}

		for (int j = 0; j < sld_dim; j++) {
			//create object polyline
			axis_nrm.SetZero();
			axis_nrm.Add(o_lines[0].GetValue(o_lines[0].last));
			axis_nrm.Subtract(contour.CopyValue(j));
			axis_nrm.Normalize();
			
			tmp_so.Create(contour.GetCoord(j));

			tmp_so.AddPointsToEnd(o_lines[0].GetCoord(o_lines[0].last));

			net[j].Create(
					Tools.MakeSpline(tmp_so.GetVertices(), obj_dim, false));

			//create ejecting cone 
			rad.SetZero();
			rad.Add(contour.GetValue(j));
			// rad is the unit direction of contour point j minus center.
			rad.Subtract(center);
			rad.Normalize();

			for (int i = 0; i < obj_dim; i++) {
				axial.SetZero();
				axial.Add(axis_nrm);

				axial.Mult(axis_nrm.MultScalar(rad));

				ejec.SetZero();
				ejec.Add(rad);

				ejec.Subtract(axial);
				ejec.Mult(dist[i]);
				net[j].points[i].Add(ejec);
			}

		}
	}


}
