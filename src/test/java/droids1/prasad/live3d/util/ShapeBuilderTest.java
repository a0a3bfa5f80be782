/*
 * Checks generateCubeData on a 2-unit cube centred at the origin: 12 triangles of 3 vertices with
 * 3 floats each gives 108 floats. The front face comes first, and every triangle is wound so that
 * its normal points outward.
 */
package droids1.prasad.live3d.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class ShapeBuilderTest {
	// front corners at z = 1 and back corners at z = -1, each top-left, top-right, bottom-left,
	// bottom-right
	private static final float[][] P = { { -1, 1, 1 }, { 1, 1, 1 }, { -1, -1, 1 }, { 1, -1, 1 },
			{ -1, 1, -1 }, { 1, 1, -1 }, { -1, -1, -1 }, { 1, -1, -1 } };

	@Test
	public void buildsTwelveOutwardTrianglesInFaceOrder() {
		float[] data = ShapeBuilder.generateCubeData(P[0], P[1], P[2], P[3], P[4], P[5], P[6],
				P[7], 3);
		assertEquals(108, data.length);

		float[] front = new float[18];
		// Front face as two triangles: top-left, bottom-left, top-right, then bottom-left,
		// bottom-right, top-right.
		int[] order = { 0, 2, 1, 2, 3, 1 };
		for (int v = 0; v < 6; v++)
			System.arraycopy(P[order[v]], 0, front, v * 3, 3);
		assertArrayEquals(front, Arrays.copyOfRange(data, 0, 18), 0f);
		// Floats 18 to 20 are the sixth vertex, so the second front triangle ends at the top-right
		// corner.
		assertArrayEquals(P[1], Arrays.copyOfRange(data, 18, 21), 0f);

		// each triangle winds counter-clockwise seen from outside: its normal points away from
		// the centre
		for (int t = 0; t < 12; t++) {
			int o = t * 9;
			float[] a = { data[o + 3] - data[o], data[o + 4] - data[o + 1], data[o + 5] - data[o + 2] };
			float[] b = { data[o + 6] - data[o], data[o + 7] - data[o + 1], data[o + 8] - data[o + 2] };
			// Cross product of the two edges from the first vertex gives the triangle's normal.
			float[] n = { a[1] * b[2] - a[2] * b[1], a[2] * b[0] - a[0] * b[2], a[0] * b[1] - a[1] * b[0] };
			// Because the centre is the origin, the dot product with the first vertex is positive
			// only for an outward normal. For the first front triangle, a=(0,-2,0) and b=(2,0,0)
			// give n=(0,0,4), and the dot with (-1,1,1) is 4.
			float outward = n[0] * data[o] + n[1] * data[o + 1] + n[2] * data[o + 2];
			assertTrue("triangle " + t, outward > 0);
		}
	}
}
