/*
 * Level selection screen. A backdrop, a back button and a LevelGrid sit under root, while Overlay
 * holds a MenuScene start panel. setOverlayVisible keeps the panel and root opposite: LevelGrid
 * opens the panel after a level is chosen, and the panel's labelButton closes it. Frames loaded
 * in d() are shared with LevelGrid and StarBadge and are released in j(). The back button posts
 * PLAY_SCENE.
 */
package yc.shoot.menu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import org.j2droid.a.b_2;
import org.j2droid.a.d.a_2;

import yc.shoot.core.AudioManager;
import yc.shoot.core.GameEvents;
import yc.shoot.input.InputLogger;
import yc.shoot.shop2.FrameLayer;
import yc.shoot.shop2.MenuScene;
import yc.shoot.util.TipRenderer;

public final class LevelSelect extends a_2 implements org.j2droid.b.a {
  private Bitmap background;
  public static final int selectEvent = b_2.b("event.button.select");
  public final org.j2droid.b.b buttonEvent = new org.j2droid.b.b(selectEvent);
  public Overlay overlay;
  public MenuScene selector;
  public static LevelSelect instance;
  org.j2droid.a.e.e frames[];
  FrameLayer backPanel;
  org.j2droid.a.b.c root;
  org.j2droid.a.g.h buttons[];
  boolean unlocked[];
  LevelGrid levelGrid;
  int stars[];
  int badgeTypes[];
  
  /**
   * The panel and root always receive opposite values, so the grid and the start panel never share
   * the same state.
   */
  void setOverlayVisible(boolean visible){
    selector.setPanelVisible(visible);
    root.a(!visible);
  }
  
  @Override
  public final void a(org.j2droid.b.b event) {
    // A touch event from the panel's labelButton returns to the grid, and one from the back
    // button hands PLAY_SCENE to b_2.f(). Events from any other source are left as they are.
    if(event.b() == F){
      if(event.a() == selector.labelButton){
        AudioManager.SoundPlayer.play(10);
        MotionEvent ev = (MotionEvent) event.b[0];
        InputLogger.log(null, InputLogger.TOUCH,
            1, (int)(ev.getX()/b_2.a_6), (int)(ev.getY()/b_2.b_4),
            0, 0, 0, null);
        event.a = false;
        setOverlayVisible(false);
      } else if(event.a() == backPanel.orb){
        AudioManager.SoundPlayer.play(10);
        MotionEvent ev = (MotionEvent) event.b[0];
        InputLogger.log(null, InputLogger.TOUCH,
            1, (int)(ev.getX()/b_2.a_6), (int)(ev.getY()/b_2.b_4),
            0, 0, 0, null);
        event.a = false;
        b_2.f().a(new org.j2droid.a.d.a.b(GameEvents.PLAY_SCENE));
      }
    }
  }

  @Override
  protected final void c(Canvas canvas) {
    super.c(canvas);
  }

  @Override
  protected final void d() {
    super.d();
    
    background = b_2.a(this, "mainmenu/mainmenu.jpg");
    org.j2droid.a.g.c backdrop = new org.j2droid.a.g.c();
    backdrop.a(background);
    backdrop.d(3);
    backdrop.a((float) (b_2.f().n()/2));
    backdrop.b((float) (b_2.f().q()/2));
    a(backdrop);
    backdrop.a(-1);
    
    // Loads thirteen frames from set 36: 0 is the grid backdrop, 1 a locked button, 2 an unlocked
    // button, 3 a star, 4 plus the badge type a badge background, and 9 plus the chapter the
    // chapter title. The chapter must therefore be 0..3.
    frames = new org.j2droid.a.e.e[13];
    for(int i=0;i<frames.length;i++){
      frames[i] = org.j2droid.a.e.f.a(36, i);
    }
    
    root = new org.j2droid.a.b.c();
    a(root);
    root.a(0);
    
    backPanel = new FrameLayer();
    root.a(backPanel);
    backPanel.orb.G.a(this);
    backPanel.a(100);
    
    overlay = new Overlay(this);
    
    selector = new MenuScene();
    
    overlay.a(101);
    a(overlay);
    overlay.a(selector);
    
    selector.labelButton.G.a(this);
    
    // Starts with the grid showing and the panel hidden.
    setOverlayVisible(false);
  }
  
  @Override
  protected final void d(Canvas canvas) {
    super.d(canvas);
    // Draws the background bitmap at the origin after super, unless j() has already nulled it.
    if(background != null){
      canvas.drawBitmap(background, 0, 0, o_2);
    }
  }
  
  @Override
  protected final void e(Canvas canvas) {
    super.e(canvas);
    // The input log and tips are drawn after super so they land on top of the scene's own 2D
    // drawing.
    InputLogger.draw(canvas);
    TipRenderer.draw(canvas);
  }
  
  @Override
  protected final boolean e(MotionEvent ev) {
    // Every touch on this screen is logged here before normal dispatch, in addition to the logging
    // done by the individual button handlers.
    InputLogger.log(null, InputLogger.TOUCH,
        1, (int)(ev.getX()/b_2.a_6), (int)(ev.getY()/b_2.b_4),
        0, 0, 0, null);
    return super.e(ev);
  }
  
  @Override
  protected final void f() {
    // The grid is rebuilt on every f(): the old one is removed and a new LevelGrid rereads unlock,
    // star and badge data from PlayerStats, so results earned since the last build appear.
    super.f();
    instance = this;
    if(levelGrid != null) {
      root.b(levelGrid);
      levelGrid = null;
    }
    levelGrid = new LevelGrid(this);
    levelGrid.a(0);
    root.a(levelGrid);
  }
  
  @Override
  protected final void h() {
    super.h();
  }
  
  @Override
  protected final void j() {
    super.j();
    b_2.f().H.a(this, background);
    background = null;
    for(int i=0;i<frames.length;i++){
      frames[i].b();
      frames[i] = null;
    }
    frames = null;
  }
  
  @Override
  protected final void l() {
    super.l();
    instance = null;
  }
  
  @Override
  protected final void p() {
    super.p();
    // Stops all audio when p() runs.
    AudioManager.stop();
  }
}
