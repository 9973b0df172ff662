/*
 * Container that the start panel is added to. Every lifecycle override only calls super, and the
 * event handler ignores all events, so it adds no behaviour of its own.
 */
package yc.shoot.menu;

import android.graphics.Canvas;

final class Overlay extends org.j2droid.a.c.b implements org.j2droid.b.a {
  
  final LevelSelect owner;
  
  Overlay(LevelSelect owner){
    this.owner = owner;
  }

  @Override
  public final void a(org.j2droid.b.b event) {
    
  }
  
  @Override
  protected final void b() {
    
    super.b();
  }

  @Override
  protected final void d() {
    super.d();
  }
  
  @Override
  protected final void d(Canvas canvas) {
    super.d(canvas);
  }
  
  @Override
  protected final void f() {
    super.f();
  }
  
  @Override
  protected final void j() {
    super.j();
  }

}
