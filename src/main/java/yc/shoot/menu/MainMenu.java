/*
 * Shows four category pages, each pairing item images with wrapped description text, and a column
 * of four category buttons that pick which page is visible. The visible page is held in
 * selectedMode and applied by showGroup, which both input paths below call. d() must load frames
 * before it builds the buttons, the pages and the ModeToggle children, because all of them index
 * into frames. j() releases the background and every frame. The back button logs the touch and
 * posts MAIN_MENU_SCENE.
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
import yc.shoot.util.SpriteFactory;

public final class MainMenu extends a_2 implements org.j2droid.b.a {

  public static final String[] modeNames = { "模式篇", "特殊篇", "枪械篇", "技能篇" };
  /**
   * modeCounts gives how many entries each category has. modeOffsets is the running sum of those
   * counts, so entry j of category i is itemDescriptions[modeOffsets[i]+j] and
   * frames[modeOffsets[i]+j]. For example, the second weapon entry is 6+1 = 7. The counts total
   * 12, which matches the twelve descriptions and frames 0..11.
   */
  public static final int[] modeCounts = { 4, 2, 3, 3 };
  public static final int[] modeOffsets = { 0, 4, 6, 9 };
  public static String[] infoText;
  
  public static final String[] itemDescriptions = {
    // modes
    "1,维修模式：场景中存在这样的雷达，你需点击右下方的机器人按钮，指派机器人维修雷达。",
    "2,自爆模式，需点击右下方的机器人按钮，指派机器人破坏装置。",
    "3,守卫模式，需守卫场景中的补给箱不被破坏。",
    "4,boss战模式，需击杀场景中出现的boss。",
    // special items
    "1,游戏中左上方的+号按钮，可以回满主角血量，每次消耗1000金币。",
    "2,特殊模式下，游戏中左上方有个动态按钮，可以补充机器人数量。",
    // weapons
    "1,冷冻枪附带了冷冻效果，它可以令敌人在一定时间内静止不动。每次子弹消耗6金币。",
    "2,炎龙枪附带了灼烧效果，它可以在一定时间内对敌人造成火焰伤害。每次子弹消耗10金币。",
    "3,巨炮虽然不能弹射，但是它拥有分裂的子弹和极其强大的威力。每次子弹消耗20金币。",
    // skills
    "1,时间静止：该技能可以让行动中的僵尸静止5秒。",
    "2,主角无敌：5秒内主角处于无敌状态。",
    "3,核弹秒杀：核弹秒杀屏幕内出现的所有僵尸。",
  };
  
  /**
   * There is one row per position within a page, and the row is chosen by j rather than by
   * category, so no category may have more than four entries. LabelDrawer uses the first three
   * values as x, y and wrap width.
   */
  public static final short[][] descriptionBounds = new short[][] {
    { 400,  30, 200, 200 },
    { 400, 140, 200, 200 },
    { 400, 240, 200, 200 },
    { 400, 330, 200, 200 },
  };
  /**
   * Index of the visible page, in the range 0..3. It starts at 0, so the first category is shown
   * when d() runs.
   */
  private int selectedMode;
  /**
   * Clears both switches on every page and then sets them on the chosen one, so exactly one page
   * has them on afterwards. index must be 0..3.
   */
  private void showGroup(int index){
    for(int i=0;i<modeGroups.length;i++){
      modeGroups[i].d(false);
      modeGroups[i].c(false);
    }
    modeGroups[index].d(true);
    modeGroups[index].c(true);
  }

  static int counter = 0;
  
  public static final int[] buttonPositions = { 60, 160, 980, 750 };
  
  Bitmap background;
  org.j2droid.a.e.e frames[];

  org.j2droid.a.b.c modeGroups[];
  org.j2droid.a.b.c buttonGroup;
  org.j2droid.a.g.h modeButtons[];
  org.j2droid.a.g.h selectedButton;

  FrameLayer backPanel;
  
  @Override
  public final void a(org.j2droid.b.b event) {
    // For events of type h.aa, the previously held button gets O() before the event's source
    // replaces it as selectedButton. If the source is one of the mode buttons, its index becomes
    // the shown page.
    if(event.b() == org.j2droid.a.g.h.aa){
      AudioManager.SoundPlayer.play(10);
      event.a = false;
      
      if(selectedButton != null && selectedButton != event.a()){
        selectedButton.O();
      }
      selectedButton = (org.j2droid.a.g.h) event.a();
      
      for(int i=0;i<modeButtons.length;i++){
        if(event.a() == modeButtons[i]) {
          AudioManager.SoundPlayer.play(10);
          event.a = false;
          
          selectedMode = i;
          
          showGroup(selectedMode);
        }
      }
    } else if (event.b() == org.j2droid.a.g.h.ac) {
      
    }
    // Events of type F come either from the back button, which logs the touch and hands
    // MAIN_MENU_SCENE to b_2.f(), or from a mode button, which switches pages the same way as the
    // branch above.
    if(event.b() == F){
      if(event.a() == backPanel.orb){
        AudioManager.SoundPlayer.play(10);
        // The cast assumes the event's first payload is a MotionEvent. Its coordinates are divided
        // by b_2.a_6 and b_2.b_4 before they are logged.
        MotionEvent ev = (MotionEvent)event.b[0];
        InputLogger.log(null, InputLogger.TOUCH,
            1, (int)(ev.getX()/b_2.a_6), (int)(ev.getY()/b_2.b_4),
            0, 0, 0, null);
        event.a = false;
        
        b_2.f().a(new org.j2droid.a.d.a.b(GameEvents.MAIN_MENU_SCENE));
      } else {
        for(int i=0;i<modeButtons.length;i++){
          if(event.a() == modeButtons[i]) {
            AudioManager.SoundPlayer.play(10);
            MotionEvent ev = (MotionEvent)event.b[0];
            InputLogger.log(null, InputLogger.TOUCH,
                1, (int)(ev.getX()/b_2.a_6), (int)(ev.getY()/b_2.b_4),
                0, 0, 0, null);
            event.a = false;
            
            selectedMode = i;
            
            showGroup(selectedMode);
          }
        }
      }
    }
  }

  @Override
  protected final void d() {
    super.d();
    
    background = b_2.f().H.a(this, "mainmenu/mainmenu.jpg");
    org.j2droid.a.g.c backdrop = new org.j2droid.a.g.c();
    backdrop.a(background);
    backdrop.d(3);
    backdrop.a((float) (b_2.f().n()/2));
    backdrop.b((float) (b_2.f().q()/2));
    a(backdrop);
    
    // Loads seventeen frames from set 60: 0..11 are item images, 12..15 are category buttons, and
    // 16 is the image each ModeToggle attaches.
    frames = new org.j2droid.a.e.e[17];
    for(int i=0;i<frames.length;i++){
      frames[i] = org.j2droid.a.e.f.a(60, i);
    }
    
    buttonGroup = new org.j2droid.a.b.c();
    buttonGroup.c(0xFF000000);
    buttonGroup.b(178);
    a(buttonGroup);

    modeButtons = new org.j2droid.a.g.h[4];
    for(int i=0;i<4;i++){
      // The last argument steps by 60 per button, giving 30, 90, 150 and 210.
      modeButtons[i] = SpriteFactory.createTwoImageSprite(
          frames[12+i], frames[12+i], 20, 5.0F, 30+i*(10+50));
      // Each button owns a ModeToggle and reports to this menu through its ab and ad listeners.
      modeButtons[i].a(new ModeToggle(this));
      modeButtons[i].c();
      modeButtons[i].N();
      modeButtons[i].ab.a(this);
      modeButtons[i].ad.a(this);
      buttonGroup.a(modeButtons[i]);
    }
    
    modeGroups = new org.j2droid.a.b.c[4];
    for(int i=0;i<modeGroups.length;i++){
      modeGroups[i] = new org.j2droid.a.b.c();
      a(modeGroups[i]);
      modeGroups[i].c(false);
      modeGroups[i].d(false);
      // Sprites inside a page step by 100 (50, 150, 250, 350), and each description is positioned
      // by the descriptionBounds row that matches j.
      for(int j=0;j<modeCounts[i];j++){
        org.j2droid.a.g.g spr = new org.j2droid.a.g.g();
        spr.a(frames[modeOffsets[i]+j]);
        spr.a(270.0F);
        spr.b((float) (50+j*100));
        spr.a(new LabelDrawer(this, itemDescriptions[modeOffsets[i]+j], descriptionBounds[j]));
        modeGroups[i].a(spr);
      }
    }
    
    // Every page was created with both switches off, so only the page at selectedMode is turned on
    // here.
    modeGroups[selectedMode].c(true);
    modeGroups[selectedMode].d(true);
    
    backPanel = new FrameLayer();
    a(backPanel);
    backPanel.orb.G.a(this);
    
    // Sets the shared paint to size 22 so that wrapText measures lines against width 920 at that
    // size; LabelDrawer later sets it to 18.
    o_2.setTextSize(22.0F);
    infoText = SpriteFactory.wrapText("游戏：罪恶都市之横扫僵尸&公司名称：示例工作室&客服邮箱：support@studio.example&客服电话：000-00000000",
        o_2, 920);
  }
  
  @Override
  protected final void d(Canvas canvas) {
    super.d(canvas);
  }
  
  @Override
  protected final void e(Canvas canvas) {
    super.e(canvas);
  }
  
  @Override
  protected final void j() {
    super.j();
    b_2.f().H.a(this, background);
    background = null;
    
    // Frames are released one by one and then the array is dropped, so d() must run again before
    // any page or ModeToggle indexes into frames.
    for(int i=0;i<frames.length;i++){
      frames[i].b();
      frames[i] = null;
    }
    frames = null;
  }
}
