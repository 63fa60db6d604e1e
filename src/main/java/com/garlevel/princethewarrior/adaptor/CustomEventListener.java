/*
 * Callbacks for a menu index, a soft key and a clicked menu id.
 */
package com.garlevel.princethewarrior.adaptor;

public interface CustomEventListener {

	void listenMenu(int menuIndex);

	void listenSoftKeys(int key);

	void itemClicked(int menuId);
}
