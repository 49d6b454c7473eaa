/**
 * What ConeMorpher calls on a surface, in this order.
 */
interface BaseSurface {
	void CreateNet();

	void DrawSurface();

	void SetObjectData();

	void CatchError();
}
