/*
 * Marker attached to each achievement button; it shows icon 45 only while the button's a() returns true,
 * and checks again on every b() call.
 */
package yc.shoot.menu;

import yc.shoot.util.SpriteFactory;

final class StageButtonLayer extends org.j2droid.a.c.b
{
    final StageSelectLayer owner;

    StageButtonLayer(StageSelectLayer stageSelect)
    {
        super();
        owner = stageSelect;
    }

    protected void b()
    {
        super.b();

        if (((org.j2droid.a.g.h)B()).a())
            c(true);
        else
            c(false);
    }

    protected void d()
    {
        super.d();
        a(SpriteFactory.createImageSprite(
                        this.owner.owner.menuIcons[45], 20, -2.0F, -5.0F));
        // Starts hidden until the first b() call decides its visibility.
        c(false);
    }
}
