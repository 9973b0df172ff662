package yc.shoot.shop2;

/**
 * Host of an AchievementScene: the sprites, buttons and badges that AchievementScene.d() builds
 * and its click handler and refreshButtons() read. MenuScene is the host.
 */
public abstract class AchievementMenu extends org.j2droid.a.c.b {
    public org.j2droid.a.e.e[] sprites;
    public org.j2droid.a.g.g background;
    public org.j2droid.a.g.g weapon1OwnedBadge;
    public org.j2droid.a.g.g weapon2OwnedBadge;
    public org.j2droid.a.g.g weapon3OwnedBadge;
    public org.j2droid.a.g.h buyWeapon1Button;
    public org.j2droid.a.g.h buyWeapon2Button;
    public org.j2droid.a.g.h buyWeapon3Button;
    public org.j2droid.a.g.h buyItem0Button;
    public org.j2droid.a.g.h buyItem1Button;
    public org.j2droid.a.g.h backButton;
    public org.j2droid.a.g.h labelButton;
}
