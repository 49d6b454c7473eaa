import java.util.ArrayList;
import java.util.List;

/**
 * Base of the surfaces. Init reads the picked objects from the host, resampled to obj_dim and
 * sld_dim points; the subclass fills net, and DrawSurface adds it to the drawing unless error is
 * set.
 */
abstract class CSurface implements BaseSurface {
	PolyLine[] net;
	PolyLine[] s_lines;
	PolyLine[] o_lines;
	int obj_dim;
	int sld_dim;
	double tolerance;
	int error;
	int obj_mult_factor;
	int sld_mult_factor;
	private final int draw_type;
	private long doc;
	private int[] o_idx;
	private int[] s_idx;
	private final List<Integer> added = new ArrayList<>();

	/** u and v are 1 at both calls and change nothing; drawType is 1, 2 or 3. */
	CSurface(int u, int v, int drawType) {
		draw_type = drawType;
	}

	void Init(long doc, int[] o_idx, int[] s_idx, double tol, double mu, double nu, boolean closed,
			int obj_mult_factor, int sld_mult_factor, int error) {
		this.doc = doc;
		this.o_idx = o_idx;
		this.s_idx = s_idx;
		this.tolerance = tol;
		this.obj_dim = (int) mu;
		this.sld_dim = (int) nu;
		this.obj_mult_factor = obj_mult_factor;
		this.sld_mult_factor = sld_mult_factor;
		this.error = error;
		o_lines = ReadLines(o_idx, obj_dim, closed);
		s_lines = ReadLines(s_idx, sld_dim, closed);
	}

	/** The objects' points resampled to n each; error is set for one the host can't give. */
	private PolyLine[] ReadLines(int[] idx, int n, boolean closed) {
		PolyLine[] lines = new PolyLine[idx.length];
		for (int i = 0; i < idx.length; i++) {
			double[] xyz = bCAD.getObjectPoints(doc, idx[i]);
			lines[i] = new PolyLine();
			if (xyz == null)
				error = 1;
			else
				lines[i].Create(Tools.MakeSpline(xyz, n, closed));
		}
		return lines;
	}

	void SetIntersectionError() {
		error = 2;
	}

	/**
	 * Draw type 1 adds one mesh of all net lines, 2 every sld_mult_factor-th net line and 3 every
	 * obj_mult_factor-th cross line through point i of all net lines; a factor under 1 counts as 1.
	 */
	public void DrawSurface() {
		if (error != 0)
			return;
		if (draw_type == 2) {
			for (int j = 0; j < net.length; j += Math.max(1, sld_mult_factor))
				Add(1, obj_dim, net[j].GetVertices());
		} else if (draw_type == 3) {
			for (int i = 0; i < obj_dim; i += Math.max(1, obj_mult_factor)) {
				PolyLine cross = new PolyLine();
				for (PolyLine line : net)
					cross.AddPointsToEnd(line.GetCoord(i));
				Add(1, net.length, cross.GetVertices());
			}
		} else {
			PolyLine mesh = new PolyLine();
			for (PolyLine line : net)
				mesh.AddPointsToEnd(line.GetVertices());
			Add(net.length, obj_dim, mesh.GetVertices());
		}
	}

	private void Add(int rows, int columns, double[] xyz) {
		added.add(bCAD.addObject(doc, rows, columns, xyz));
	}

	/** Tags each object DrawSurface added with the ids of the two picked objects. */
	public void SetObjectData() {
		for (int id : added)
			bCAD.setObjectData(doc, id, new int[] {s_idx[0], o_idx[0]});
	}

	/** Shows message 9 when error is set. */
	public void CatchError() {
		if (error != 0)
			Messenger.Message(9);
	}
}
