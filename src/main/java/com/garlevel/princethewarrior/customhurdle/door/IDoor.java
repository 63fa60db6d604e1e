/*
 * Links a door tile to an object that can be opened or closed and asked whether it is open.
 */
package com.garlevel.princethewarrior.customhurdle.door;

import com.garlevel.princethewarrior.customhurdle.CustomTileDoorForOpenClose;

public interface IDoor {
	
	void setDoorOpen(boolean isDoorOpen);
	
	boolean isDoorOpen();
	
	void setTileDoor(CustomTileDoorForOpenClose tile);
	
}
