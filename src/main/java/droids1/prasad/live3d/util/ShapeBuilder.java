package droids1.prasad.live3d.util;

public class ShapeBuilder {
	 /**
	   * Builds the point data for a cube: six faces, each made of two triangles.
	   * 
	   * @param p1 , p2, p3, p4, p5, p6, p7, p8
	   *              is a vector containing the components of a point.
	   * @param positionComponentCount
	   *              number of components taken from each point.
	   */
	  public static float[] generateCubeData(float[] p1, float[] p2,
	      float[] p3, float[] p4, float[] p5, float[] p6, float[] p7, float[] p8,
	      int positionComponentCount) {
	    final int numOfVerticesPerFace = 6;
	    final int numOfFaces = 6;
	    // The output holds 6 faces × 6 vertices × positionComponentCount floats; for example, 3
	    // components gives 108 floats. Each point needs at least that many components.
	    final int cubeDataLength = positionComponentCount
	        * numOfVerticesPerFace * numOfFaces;
	    float[] cubeData = new float[cubeDataLength];
	    for (int i = 0; i < numOfFaces; i++) {
	      // determine the point that makes up the current rect in the cube
	      float[] v1, v2, v3, v4;

	      // The face order implies p1..p4 are the front corners, top-left, top-right, bottom-left,
	      // bottom-right, and p5..p8 are the back corners in the same order.
	      if (i == 0) {
	        // front
	        v1 = p1;
	        v2 = p2;
	        v3 = p3;
	        v4 = p4;

	      } else if (i == 1) {
	        // right
	        v1 = p2;
	        v2 = p6;
	        v3 = p4;
	        v4 = p8;

	      } else if (i == 2) {
	        // back
	        v1 = p6;
	        v2 = p5;
	        v3 = p8;
	        v4 = p7;

	      } else if (i == 3) {
	        // left
	        v1 = p5;
	        v2 = p1;
	        v3 = p7;
	        v4 = p3;

	      } else if (i == 4) {
	        // top
	        v1 = p5;
	        v2 = p6;
	        v3 = p1;
	        v4 = p2;

	      } else {
	        // bottom
	        v1 = p8;
	        v2 = p7;
	        v3 = p4;
	        v4 = p3;
	      }

	      // triangles (v1, v3, v2) and (v3, v4, v2)
	      final int faceOffset = i * positionComponentCount * numOfVerticesPerFace;

	      // v1
	      int positionOffset = faceOffset;
	      for (int j = 0; j < positionComponentCount; j++, positionOffset++) {
	        cubeData[positionOffset] = v1[j];
	      }
	      // v3
	      for (int j = 0; j < positionComponentCount; j++, positionOffset++) {
	        cubeData[positionOffset] = v3[j];
	      }
	      // v2
	      for (int j = 0; j < positionComponentCount; j++, positionOffset++) {
	        cubeData[positionOffset] = v2[j];
	      }
	      // v3
	      for (int j = 0; j < positionComponentCount; j++, positionOffset++) {
	        cubeData[positionOffset] = v3[j];
	      }
	      // v4
	      for (int j = 0; j < positionComponentCount; j++, positionOffset++) {
	        cubeData[positionOffset] = v4[j];
	      }
	      // v2
	      for (int j = 0; j < positionComponentCount; j++, positionOffset++) {
	        cubeData[positionOffset] = v2[j];
	      }
	    }

	    return cubeData;
	}

}
