/**
 * A 3-D vector; Add, Subtract, Mult and Normalize change it in place.
 */
class CVector {
	private final double[] v = new double[3];

	CVector() {
	}

	CVector(double x, double y, double z) {
		v[0] = x;
		v[1] = y;
		v[2] = z;
	}

	double Mod() {
		return Math.sqrt(MultScalar(this));
	}

	void Normalize() {
		Mult(1 / Mod());
	}

	void SetZero() {
		Mult(0);
	}

	void Add(CVector a) {
		for (int c = 0; c < 3; c++)
			v[c] += a.v[c];
	}

	void Subtract(CVector a) {
		for (int c = 0; c < 3; c++)
			v[c] -= a.v[c];
	}

	void Mult(double f) {
		for (int c = 0; c < 3; c++)
			v[c] *= f;
	}

	/** The dot product. */
	double MultScalar(CVector a) {
		return v[0] * a.v[0] + v[1] * a.v[1] + v[2] * a.v[2];
	}

	/** The coordinates themselves, x, y, z. */
	double[] GetSourse() {
		return v;
	}
}
