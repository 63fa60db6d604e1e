package com.garlevel.gtantra;

import java.io.InputStream;
import java.util.Vector;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Tile maps read from a plain text file that holds several maps, in master pixels:
 * <pre>
 * map N cols rows tileWidth tileHeight     starts map N
 * layer                                    starts a layer: then one line a row,
 * 0 0 -1 3 1*20 ...                        each tile a frame of the tile sheet, -1 for none,
 *                                          T*N for N tiles T; tiles past the row's end are none
 * </pre>
 * A tile draws its frame with the frame's origin at the tile's top left corner.
 */
public class TileMapInfo {

	private final Vector<TileLayer> layers = new Vector<TileLayer>();
	private GTantra tiles;
	private int markerTileIndex = Integer.MAX_VALUE;
	private int tileWidth, tileHeight;

	public static class TileLayer {
		int[][] tiles;
		boolean marker = true;

		public void setMarker(boolean marker) {
			this.marker = marker;
		}
	}

	public void loadTitleMap(InputStream in, int mapIndex, GTantra tiles) {
		this.tiles = tiles;
		layers.clear();
		float scale = com.garlevel.util.Resources.getScale();
		try {
			Vector<String> lines = GTantra.readLines(GTantra.readAll(in));
			boolean inMap = false;
			TileLayer layer = null;
			int cols = 0, row = 0;
			for (int l = 0; l < lines.size(); l++) {
				String line = lines.get(l);
				String[] w = line.split("\\s+");
				if (w[0].equals("map")) {
					inMap = Integer.parseInt(w[1]) == mapIndex;
					if (inMap) {
						cols = Integer.parseInt(w[2]);
						tileWidth = Math.round(Integer.parseInt(w[4]) * scale);
						tileHeight = Math.round(Integer.parseInt(w[5]) * scale);
						layer = null;
					}
				} else if (!inMap) {
					continue;
				} else if (w[0].equals("layer")) {
					layer = new TileLayer();
					layer.tiles = new int[0][];
					layers.add(layer);
					row = 0;
				} else if (layer != null) {
					int[] tileRow = new int[cols];
					java.util.Arrays.fill(tileRow, -1);
					int c = 0;
					for (int i = 0; i < w.length; i++) {
						int star = w[i].indexOf('*');
						int tile = Integer.parseInt(star < 0 ? w[i] : w[i].substring(0, star));
						for (int n = star < 0 ? 1 : Integer.parseInt(w[i].substring(star + 1)); n > 0 && c < cols; n--) {
							tileRow[c++] = tile;
						}
					}
					int[][] rows = new int[row + 1][];
					System.arraycopy(layer.tiles, 0, rows, 0, row);
					rows[row++] = tileRow;
					layer.tiles = rows;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setMapTantra(GTantra tiles) {
		this.tiles = tiles;
	}

	public TileLayer getLayer(int index) {
		return layers.get(index);
	}

	// Tiles from this index up are markers, not drawn in marker layers
	public void setMarkerTileIndex(int index) {
		markerTileIndex = index;
	}

	public int getTileHeight() {
		return tileHeight;
	}

	public void drawMap(Canvas g, int x, int y, int w, int h, int camX, int camY, Paint p) {
		if (tileWidth <= 0 || tileHeight <= 0) {
			return;
		}
		for (int i = 0; i < layers.size(); i++) {
			TileLayer layer = layers.get(i);
			int firstRow = Math.max(0, camY / tileHeight - 1);
			for (int r = firstRow; r < layer.tiles.length && r * tileHeight - camY < y + h; r++) {
				int[] tileRow = layer.tiles[r];
				int firstCol = Math.max(0, camX / tileWidth - 1);
				for (int c = firstCol; c < tileRow.length && c * tileWidth - camX < x + w; c++) {
					int tile = tileRow[c];
					if (tile < 0 || (layer.marker && tile >= markerTileIndex)) {
						continue;
					}
					tiles.DrawFrame(g, tile, x + c * tileWidth - camX, y + r * tileHeight - camY, 0, p);
				}
			}
		}
	}
}
