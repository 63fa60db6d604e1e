/*
 * Swings a blade back and forth about a pivot and hurts the hero when its tip touches them. Each
 * update puts the pivot in screen space and builds a three-point tip polygon from the current
 * angle. It also builds a four-point hero rectangle and hands both to SAT.sat, calling setHealth
 * with damage on a hit. It then steps the angle by one and reverses it at the swing limits. paint
 * rotates the bitmap by the same angle about its top-centre, so the drawn blade and the tested tip
 * stay aligned.
 */
package com.garlevel.princethewarrior.customhurdle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.princethewarrior.Constant;
import com.garlevel.princethewarrior.hero.Hero;
import com.garlevel.runner.model.AddedShape;
import com.garlevel.runner.model.CustomShape;
import com.garlevel.util.ProjectileMotion;
import com.garlevel.util.SAT;
import com.garlevel.util.Util;

public class CustomSwiningBlade extends CustomShape {

    private int width;
    private int height;

    private Bitmap imgTile;
    /**
     * Tip polygon in screen coordinates: index 0 is the pivot, 1 and 2 are the tip corners.
     */
    private int x[] = new int[3];
    private int y[] = new int[3];
    /**
     * Set to the image height, so the tip corners sit at the far end of the blade.
     */
    private int tringleRadius;
    private int tringleWidth ;

    /**
     * Swing angle, kept between 324 and 396 by update and restored to 360 by reset.
     */
    private int angle = 360;
    private byte incrementDecrement = 1;

    private int damage = 4;

    public CustomSwiningBlade() {
        Constant.IMG_SWINING_BLADE.loadImage();
        imgTile = Constant.IMG_SWINING_BLADE.getImage();
        width = imgTile.getWidth();
        height = imgTile.getHeight();

        tringleRadius = height;
        tringleWidth = 10;
    }

    @Override
    public void reset() {
        angle = 360;
        incrementDecrement = 1;
    }

    @Override
    public void paint(Canvas g, int x, int y, Paint paintObject) {
        paintObject.setAlpha(255);
        Util.drawBitmapRotateFromPoint(g, imgTile, angle, x, y, (width >> 1), 0, paintObject);
    }

    int xHero[] = new int[4];
    int yHero[] = new int[4];

    @Override
    public void update(AddedShape addedShape) {

        // The pivot is the image's top-centre, which matches the (width >> 1, 0) rotation point in
        // paint.
        x[0] = addedShape.getX() - Constant.X_CAM + (width >> 1);
        y[0] = addedShape.getY() - Hero.getInstance().getYCam();

        xHero[0] = Hero.getInstance().getXCollision();
        yHero[0] = Hero.getY_HERO() - Hero.getInstance().getHeight();

        xHero[1] = Hero.getInstance().getXCollision() + Hero.getInstance().getWidth();
        yHero[1] = Hero.getY_HERO() - Hero.getInstance().getHeight();

        xHero[2] = Hero.getInstance().getXCollision() + Hero.getInstance().getWidth();
        yHero[2] = yHero[1] + Hero.getInstance().getHeight();

        xHero[3] = Hero.getInstance().getXCollision();
        yHero[3] = yHero[1] + Hero.getInstance().getHeight();

        int angleTringle = 0;
        // Adds 90 and wraps past 360: angle 360 gives 90, angle 395 gives 125 and angle 325 gives
        // 55.
        if (angle + 90 > 360) {
            angleTringle = angle + 90 - 360;
        } else {
            angleTringle = angle + 90;
        }

        // blade tip triangle, fixed-point trig (>> 14)
        x[1] = x[0] + ((tringleRadius * ProjectileMotion.cos(angleTringle - tringleWidth)) >> 14);
        y[1] = y[0] + ((tringleRadius * ProjectileMotion.sin(angleTringle - tringleWidth)) >> 14);

        x[2] = x[0] + ((tringleRadius * ProjectileMotion.cos(angleTringle + tringleWidth)) >> 14);
        y[2] = y[0] + ((tringleRadius * ProjectileMotion.sin(angleTringle + tringleWidth)) >> 14);

        // No hit flag is kept, so setHealth runs on every update while the shapes overlap.
        if (SAT.sat(x, y, xHero, yHero)) {
            if (Hero.getInstance().getHealth() >= 0) {
                Hero.getInstance().setHealth(damage);
            }
        }

        angle += incrementDecrement;
        // The flip happens one step past each limit: rising, 396 turns it down, and falling, 324
        // turns it up.
        if (angle > 395 && incrementDecrement > 0) {
            incrementDecrement = -1;
        } else if (angle < 325 && incrementDecrement < 0) {
            incrementDecrement = 1;
        }
    }

    @Override
    public AddedShape checkCollision(int x, int y, int width, int height, AddedShape addedShapeHero) {
        // The rectangle arguments are ignored and it returns null, so the blade never blocks
        // movement.
        update(addedShapeHero);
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

}
