/*
 * Acts as a pressure tile that opens a linked door. checkCollision tracks whether the given
 * rectangle, or a box set through setBoxOnTile, is on the tile, and the tile shows its pressed
 * image while it is. Each press calls doorOpen, which finds the door by the id held in the tile's
 * user data, caches it, opens it and hands it a back-reference to this tile. The door then polls
 * isVisibleTile, so releasing the tile is what lets the door close.
 */
package com.garlevel.princethewarrior.customhurdle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.princethewarrior.Constant;
import com.garlevel.princethewarrior.customhurdle.door.IDoor;
import com.garlevel.princethewarrior.hero.Hero;
import com.garlevel.runner.RunnerManager;
import com.garlevel.runner.model.AddedShape;
import com.garlevel.runner.model.CustomShape;
import com.garlevel.util.Util;

public class CustomTileDoorForOpenClose extends CustomShape {

    private Bitmap imgTile;
    private int width;
    private int height;

    private int x;
    private int y;

    private boolean isExit = false;
    /**
     * True means released; false means pressed, which paint draws with the pressed image and doors
     * read as open.
     */
    private boolean isVisibleTile = true;
    private boolean isBoxOnTile = false;

    /**
     * Found on the first press and reused afterwards; reset leaves it in place.
     */
    private IDoor door = null;
    
    public CustomTileDoorForOpenClose() {

        Constant.IMG_TILE_BASE_ON_NON_TIME.loadImage();
        Constant.IMG_TILE_BASE_ON_NON_TIME_PARESSED.loadImage();
        imgTile = Constant.IMG_TILE_BASE_ON_NON_TIME.getImage();
        width = imgTile.getWidth();
        height = imgTile.getHeight();
    }

    @Override
    public void reset() {
        isVisibleTile = true;
        isBoxOnTile = false;
    }

    @Override
    public void paint(Canvas g, int x, int y, Paint paintObject) {
        if (isVisibleTile) {
            paintObject.setAlpha(255);
            g.drawBitmap(imgTile, x, y, paintObject);
        } else {
            paintObject.setAlpha(255);
            g.drawBitmap(Constant.IMG_TILE_BASE_ON_NON_TIME_PARESSED.getImage(), x, y, paintObject);
        }
    }

    @Override
    public void update(AddedShape addedShapeHero) {
        x = addedShapeHero.getX() - Constant.X_CAM;
        y = addedShapeHero.getY() - Hero.getInstance().getYCam();
    }

    @Override
    public AddedShape checkCollision(int x, int y, int width, int height, AddedShape addedShapeHero) {

        if (!isBoxOnTile) {

            // The tile's x is shifted by X_CAM but its y is used as stored, so the caller's
            // rectangle must be in matching coordinates.
            if (isVisibleTile && Util.isRectCollision(x, y, width, height, addedShapeHero.getX() - Constant.X_CAM, addedShapeHero.getY(), getWidth(), getHeight())) {

                doorOpen(addedShapeHero);

                // Marking the tile pressed here makes doorOpen fire once per press rather than on
                // every frame of contact.
                isVisibleTile = false;
            } else if (!isVisibleTile && !Util.isRectCollision(x, y, width, height, addedShapeHero.getX() - Constant.X_CAM, addedShapeHero.getY(), getWidth(), getHeight())) {
                isVisibleTile = true;
            }
        } else {
            // While a box is on it, the tile stays pressed until setBoxOnTile(false) releases it.
            if (isVisibleTile) {
                doorOpen(addedShapeHero);
                isVisibleTile = false;
            }

        }

        update(addedShapeHero);
        return null;
    }

    public void doorOpen(AddedShape addedShapeHero) {
        if(door != null) {
            door.setDoorOpen(true);
            door.setTileDoor(this);
        } else {
            try {
                // the tile's user data holds the id of the door it controls
                int doorId = Integer.parseInt(addedShapeHero.getUserData());
                for (int i = 0; i < RunnerManager.getManager().getOnScreenObjects().size(); i++) {
                    // The parameter is reused as the loop variable, so after the loop it no longer
                    // refers to the tile.
                    addedShapeHero = RunnerManager.getManager().getOnScreenObjects().elementAt(i);
                    if (addedShapeHero.getId() == doorId) {
                        // If several objects match, the last IDoor found is kept; if none match,
                        // door stays null.
                        if(addedShapeHero.getShape() instanceof IDoor) {
                            door = (IDoor) addedShapeHero.getShape();
                            door.setDoorOpen(true);
                            door.setTileDoor(this);
                        }
                    }
                }
            } catch (Exception e) {
                System.out.println("======== Door id not present in tile userdata.=======");
            }
        }
        
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    public boolean isExit() {
        return isExit;
    }

    public void setExit(boolean isExit) {
        this.isExit = isExit;
    }

    public void setVisibleTile(boolean isVisibleTile) {
        this.isVisibleTile = isVisibleTile;
    }
    
    public boolean isVisibleTile(){
        return isVisibleTile;
    }

    public void setBoxOnTile(boolean isBoxOnTile) {

        // Clearing the box also releases the tile, so its door can start closing on its next
        // update.
        if (!isBoxOnTile) {
            isVisibleTile = true;
        }

        this.isBoxOnTile = isBoxOnTile;
    }
    
    /**
     * Screen position from the last update.
     */
    public int getTileX(){
        return x;
    }
    
    public int getTileY(){
        return y;
    }
}
