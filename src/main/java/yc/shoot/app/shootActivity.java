/*
 * Hosts the game in one SurfaceView that fills the activity, and registers the activity as that
 * surface's callback. onCreate stores the activity in the static instance field and a MainHandler
 * in handler, hands the view and its holder to b_2.f(), and sets up the Game once per activity
 * object. Both exit dialogs use the activity as their click listener, so onClick alone decides the
 * result: confirm resets PlayerStats and kills the process, and cancel reverses the pause done by
 * showQuitDialog. Key handling consumes Back and the volume keys.
 */
package yc.shoot.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.j2droid.a.b_2;
import org.j2droid.a.e.f;

import yc.shoot.core.Game;
import yc.shoot.core.PlayerStats;
import yc.shoot.shop.ShopLoader;

public class shootActivity extends Activity
        implements android.content.DialogInterface.OnClickListener,
        SurfaceHolder.Callback {
    public SurfaceView surfaceView;
    public SurfaceHolder surfaceHolder;
    /**
     * Set in onCreate. showExitDialog builds its dialog on it and registers it as the listener, so
     * it must be set before a message with what 1 reaches MainHandler.
     */
    public static shootActivity instance;
    /**
     * Created in onCreate without a Looper argument, so a message posted here with what 1 runs
     * showExitDialog on the thread that ran onCreate.
     */
    public static Handler handler;

    /**
     * Null until the first onCreate on this object; the null check there keeps the game setup from
     * running twice on the same activity.
     */
    private Game game;
    /**
     * Created lazily by showProgress and reused afterwards; until then hideProgress does nothing.
     */
    private ProgressDialog progressDialog;
    
    
    @Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Locks and posts the new surface once, then does the same through the holder stored in
		// b_2.f().k, keeping that lock's canvas in b_2.f().s.
		Canvas canvas = holder.lockCanvas();
		holder.unlockCanvasAndPost(canvas);
		holder.lockCanvas(new Rect(0,0,0,0));
		holder.unlockCanvasAndPost(canvas);
		
		b_2.f().s = b_2.f().k.lockCanvas();
		b_2.f().k.unlockCanvasAndPost(b_2.f().s);
		b_2.f().k.lockCanvas(new Rect(0,0,0,0));
		b_2.f().k.unlockCanvasAndPost(b_2.f().s);
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}
	

	/**
	 * Static so MainHandler can call it without an activity reference; the dialog is built on
	 * instance, and instance also receives both button clicks.
	 */
	public static void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(instance);
        builder.setTitle(b_2.f().m().getString(R.string.exit));
        builder.setMessage(b_2.f().m().getString(R.string.exit_game_ask));
        builder.setPositiveButton(b_2.f().m().getString(R.string.confirm), instance);
        builder.setNegativeButton(b_2.f().m().getString(R.string.cancel), instance);
        builder.create().show();
    }

    public final void showQuitDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(b_2.f().m().getString(R.string.exit));
        builder.setMessage(b_2.f().m().getString(R.string.exit_game_ask));
        builder.setPositiveButton(b_2.f().m().getString(R.string.confirm), this);
        builder.setNegativeButton(b_2.f().m().getString(R.string.cancel), this);
        builder.create().show();
        // Unlike showExitDialog, this also calls b_2.f().i() and pauses audio; cancelling calls
        // b_2.f().j() and resumes audio.
        b_2.f().i();
        yc.shoot.core.AudioManager.pause();
    }

    /**
     * Repeated calls reuse one indeterminate dialog and do not stack it, because show runs only
     * while the dialog is hidden.
     */
    public final void showProgress() {
        if(progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage("\u8BF7\u7A0D\u5019.....");
        }
        if(!progressDialog.isShowing())
            progressDialog.show();
    }

    /**
     * Does nothing if showProgress was never called or the dialog is already hidden.
     */
    public final void hideProgress()
    {
        if(progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * BUTTON1 is the positive (confirm) button and BUTTON2 the negative (cancel) button of both
     * exit dialogs.
     */
    public void onClick(DialogInterface dialogInterface, int which)
    {
        if(which == AlertDialog.BUTTON1) {
            // PlayerStats is reset before the process is killed, because nothing in the app runs
            // after killProcess.
            PlayerStats.reset();
            dialogInterface.cancel();
            Process.killProcess(Process.myPid());
        } else
        if(which == AlertDialog.BUTTON2) {
            // Cancel from either dialog calls b_2.f().j() and resumes audio, including the static
            // dialog, which paused neither.
            dialogInterface.cancel();
            b_2.f().j();
            yc.shoot.core.AudioManager.resume();
        }
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        org.j2droid.h.a.a().a(this);
        // Assigned before the game setup, so a dialog request that arrives during setup already
        // has an activity to build on.
        instance = this;
        handler = new MainHandler(this);
        b_2.a(this);
        surfaceView = new SurfaceView(this);
        this.setContentView(surfaceView);
        b_2.f().a(surfaceView);
        // Both b_2.f().k and surfaceHolder point at the same holder, which surfaceCreated locks
        // through each reference in turn.
        b_2.f().k = surfaceView.getHolder();
        
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);
        
        // The setup order is fixed: f.a(30), then b_2.f().a(), then the Game, and only after that
        // the calls that pass Game.defaultMode to b_2.f() and the ShopLoader init.
        if(game == null) {
            f.a(30);
            b_2.f().a();
            game = new Game();
            b_2.f().a(Game.defaultMode);
            b_2.f().g();
            b_2.f().y = false;
            b_2.f().s();
            ShopLoader.init(this);
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	 boolean handled = false;
    	 // Back is consumed with no action. Volume keys change the music stream by one step, showing
    	 // the volume and playing a sound, and are consumed; other keys get default handling.
    	 if (keyCode == KeyEvent.KEYCODE_BACK){	
    		 handled = true;
    	 } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)
         {  
             ((AudioManager)getBaseContext().getSystemService(AUDIO_SERVICE)).adjustStreamVolume(AudioManager.STREAM_MUSIC,
                     AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
             handled = true;
         } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP)
         {
             ((AudioManager)getBaseContext().getSystemService(AUDIO_SERVICE)).adjustStreamVolume(AudioManager.STREAM_MUSIC,
                     AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
             handled = true;
         } else
         {
             handled = super.onKeyDown(keyCode, event);
         }
         return handled;
    }

    protected void onPause() {
        super.onPause();
        // Audio pauses before b_2.f().h(); onResume reverses this, calling b_2.f().k() before
        // AudioManager.resume().
        yc.shoot.core.AudioManager.pause();
        b_2.f().h();
    }

    protected void onResume() {
        super.onResume();
        b_2.f().k();
        yc.shoot.core.AudioManager.resume();
    }
}
