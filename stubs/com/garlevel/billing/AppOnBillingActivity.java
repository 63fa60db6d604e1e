// Stand-in for the in-app billing activity: it knows the catalog the game gives and answers that
// nothing is bought; it starts no purchase and never calls back.
package com.garlevel.billing;

import com.google.example.games.basegameutils.BaseGameActivity;

public abstract class AppOnBillingActivity extends BaseGameActivity {

	public enum Managed {
		MANAGED, UNMANAGED
	}

	public static class CatalogEntry {
		public final String sku;
		public final String title;
		public final Managed managed;

		public CatalogEntry(String sku, String title, Managed managed) {
			this.sku = sku;
			this.title = title;
			this.managed = managed;
		}
	}

	public abstract CatalogEntry[] initCatalog();

	public abstract void itemPurchaseSuccess(String sku);

	public abstract void itemPurchaseFailed();

}
