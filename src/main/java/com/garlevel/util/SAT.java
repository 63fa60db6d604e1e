/*
 * Two convex polygons, given as vertex arrays in order, overlap unless an edge normal of either
 * one separates their projections.
 */
package com.garlevel.util;

/** Separating axis test of two convex polygons. */
public class SAT {

	public static boolean sat(int[] ax, int[] ay, int[] bx, int[] by) {
		return !hasSeparatingAxis(ax, ay, ax, ay, bx, by) && !hasSeparatingAxis(bx, by, ax, ay, bx, by);
	}

	private static boolean hasSeparatingAxis(int[] ex, int[] ey, int[] ax, int[] ay, int[] bx, int[] by) {
		for (int i = 0; i < ex.length; i++) {
			int j = (i + 1) % ex.length;
			// (dy, -dx) is the edge's normal: edge (0,0) to (4,0) gives (0, -4). Long keeps the
			// projections from overflowing int.
			long nx = ey[j] - ey[i], ny = ex[i] - ex[j];
			long minA = Long.MAX_VALUE, maxA = Long.MIN_VALUE, minB = Long.MAX_VALUE, maxB = Long.MIN_VALUE;
			for (int k = 0; k < ax.length; k++) {
				long p = nx * ax[k] + ny * ay[k];
				minA = Math.min(minA, p);
				maxA = Math.max(maxA, p);
			}
			for (int k = 0; k < bx.length; k++) {
				long p = nx * bx[k] + ny * by[k];
				minB = Math.min(minB, p);
				maxB = Math.max(maxB, p);
			}
			// The comparison is strict, so polygons that only touch count as overlapping.
			if (maxA < minB || maxB < minA) {
				return true;
			}
		}
		return false;
	}
}
