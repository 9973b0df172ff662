/*
 * Draws the selected achievement's description, set as label by StageSelectLayer, wrapped inside bounds from
 * entry 6 of table 7. Nothing is drawn while the owner's selectedIndex is -1.
 */
package yc.shoot.menu;

import android.graphics.Canvas;

import yc.shoot.util.SpriteFactory;

final class MenuHintView extends org.j2droid.a.c.e
{
    public String label;
    final MainMenuScene owner;

    MenuHintView(MainMenuScene mainMenu)
    {
        owner = mainMenu;
    }

    protected void a(Canvas canvas, org.j2droid.a.c.c drawState)
    {
        super.a(canvas, drawState);

        if (this.owner.selectedIndex != -1)
        {
            this.owner.o_2.setTextSize(16.0F);
            this.owner.labelBounds = org.j2droid.a.g.a.a(7, 6);
            // The first baseline sits one text height below labelBounds[1], and lines step by the
            // same amount. With the text size of 16 set above and labelBounds[1] at 300, the first
            // line is drawn at 316.
            SpriteFactory.drawWrappedText(canvas, this.owner.o_2, this.label,
                            this.owner.labelBounds[0],
                            (int)(this.owner.labelBounds[1] + this.owner.o_2.getTextSize()),
                            this.owner.labelBounds[2], this.owner.o_2.getTextSize());
        }
    }
}
