/*
 * Moves a gate that rises while its linked tile is pressed and drops back quickly once the tile is
 * released. The first checkCollision records the gate's resting y. update then moves the stored
 * shape by speedIncDec until it reaches rest again or has risen RANGE, and starts the fall when
 * the tile reports released. Near rest the gate blocks the hero and deals damage once per contact.
 * It is drawn clipped beneath a cover image that sits just above its resting top.
 */
package com.garlevel.princethewarrior.customhurdle.door;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.helper.SoundManager;
import com.garlevel.princethewarrior.Constant;
import com.garlevel.princethewarrior.customhurdle.CustomTileDoorForOpenClose;
import com.garlevel.princethewarrior.hero.Hero;
import com.garlevel.runner.model.AddedShape;
import com.garlevel.runner.model.CustomShape;
import com.garlevel.util.Util;

public class CustomDoorGateNonTimer extends CustomShape implements IDoor {

    private Bitmap imgTile;
    private int width;
    private int height;

    private int x;
    private int y;

    /**
     * Static, so every gate of this class shares one rise limit: it starts at the image height and
     * grows to the hero height when that is larger.
     */
    private static int RANGE;
    private static final byte SPEED_MOVING_FINAL = (byte) Constant.portSingleValueOnWidth(20);
    private int speedIncDec;

    /**
     * Resting y, latched on the first checkCollision; zero means it is not yet latched.
     */
    private int yOrignal;
    public int damage = 50;
    public static final byte PADDING = (byte) Constant.portSingleValueOnWidth(20);

    /**
     * Lets damage apply once when the hero enters the gate; it is cleared when the hero leaves.
     */
    private boolean isHerocollideOnDoor = false;
    private boolean isOnMoving = false;

    private CustomTileDoorForOpenClose tile;
    
    public CustomDoorGateNonTimer() {
        Constant.IMG_DOOR_GATE_NON_TIMER.loadImage();
        imgTile = Constant.IMG_DOOR_GATE_NON_TIMER.getImage();
        width = imgTile.getWidth();
        height = imgTile.getHeight();
    }

    @Override
    public void reset() {

        if (RANGE == 0) {
            RANGE = height;
        }
        damage = Hero.getInstance().getHealthTotal();
        isOnMoving = false;
    }

    @Override
    public void paint(Canvas g, int x, int y, Paint paintObject) {
        paintObject.setAlpha(255);

        // Centres the cover over the gate: a cover 120 wide over a gate 80 wide gives xClip = x -
        // 20.
        int xClip = x - ((Constant.IMG_HAMMER_COVER.getWidth() - imgTile.getWidth()) >> 1);

        int yClip = yOrignal - Hero.getInstance().getYCam() - Constant.IMG_HAMMER_COVER.getHeight();

        g.save();

        // The clip runs from the cover's top to the gate's resting bottom, so any part raised
        // above the cover is hidden.
        g.clipRect(xClip, yClip, xClip + Constant.IMG_HAMMER_COVER.getWidth(), yOrignal + imgTile.getHeight() - Hero.getInstance().getYCam());
        g.drawBitmap(imgTile, x, y, paintObject);
        g.restore();
        g.drawBitmap(Constant.IMG_HAMMER_COVER.getImage(), xClip, yClip, paintObject);
    }

    @Override
    public void update(AddedShape addedShapeObj) {
        // Screen position is taken before this update's move, so the hit test below uses the
        // previous step's position.
        x = addedShapeObj.getX() - Constant.X_CAM;
        y = addedShapeObj.getY() - Hero.getInstance().getYCam();

        if (RANGE < Hero.getInstance().getHeight()) {
            RANGE = Hero.getInstance().getHeight();
        }

        if (isOnMoving) {
            addedShapeObj.setY(addedShapeObj.getY() + speedIncDec);
            // A fall that overshoots snaps back to rest, and the wooden hammer sound plays only if
            // the gate is on screen.
            if (addedShapeObj.getY() > yOrignal) {
                if (yOrignal != 0) {
                    addedShapeObj.setY(yOrignal);
                }
                isOnMoving = false;
                if (Util.isInRect(0, 0, Constant.WIDTH, Constant.HEIGHT, x, y)) {
                    SoundManager.getInstance().playSound(SoundManager.SOUND_WOODEN_HAMMER);
                }
            } else if (addedShapeObj.getY() < yOrignal - RANGE) {
                isOnMoving = false;
            }
        }

        // A released tile with the gate raised more than 10 starts the fall.
        if (tile != null && tile.isVisibleTile() && !isOnMoving && addedShapeObj.getY() < yOrignal - 10) {
            setOnTile(false);
        }

        // The hero box is tested against the gate inset by PADDING on both sides and the bottom,
        // and only while the gate is within 5 of rest.
        if (addedShapeObj.getY() >= yOrignal - 5 && !isHerocollideOnDoor && Util.isRectCollision(x + PADDING, y, width - PADDING * 2, height - PADDING, Hero.getInstance().getXCollision(), Hero.getY_HERO() - Hero.getInstance().getHeight(), Hero.getInstance().getWidth(), Hero.getInstance().getHeight())) {
            isHerocollideOnDoor = true;
            if (Hero.getInstance().getHealth() >= 0) {
                Hero.getInstance().setHealth(damage);
            }
        } else if (isHerocollideOnDoor && !Util.isRectCollision(x + PADDING, y, width - PADDING * 2, height - PADDING, Hero.getInstance().getXCollision(), Hero.getY_HERO() - Hero.getInstance().getHeight(), Hero.getInstance().getWidth(), Hero.getInstance().getHeight())) {
            isHerocollideOnDoor = false;
        }
    }

    public void setOnTile(boolean isOntTile) {
        isOnMoving = true;

        if (isOntTile) {
            SoundManager.getInstance().playSound(SoundManager.SOUND_DOORE_OPEN);
            speedIncDec = -SPEED_MOVING_FINAL;
        } else {
            // The gate falls at three times its rising speed.
            speedIncDec = SPEED_MOVING_FINAL * 3;
        }
    }

    @Override
    public AddedShape checkCollision(int x, int y, int width, int height, AddedShape addedShapeHero) {

        if (yOrignal == 0) {
            yOrignal = addedShapeHero.getY();
            speedIncDec = -SPEED_MOVING_FINAL;
        }

        update(addedShapeHero);

        // A raised gate never blocks; the shape is returned as an obstacle only when the gate is
        // near rest and overlapping.
        if (addedShapeHero.getY() < yOrignal - 5) {
            return null;
        }

        if (Util.isRectCollision(x, y, width, height, addedShapeHero.getX() - Constant.X_CAM, addedShapeHero.getY(), getWidth(), getHeight())) {
            return addedShapeHero;
        }
        return null;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public void setDoorOpen(boolean isDoorOpen) {
        setOnTile(isDoorOpen);
    }

    @Override
    public boolean isDoorOpen() {
        return tile != null ? !tile.isVisibleTile() : false;
    }

    @Override
    public void setTileDoor(CustomTileDoorForOpenClose tile) {
        this.tile = tile;
    }
}
