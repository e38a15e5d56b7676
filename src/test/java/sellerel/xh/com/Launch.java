/*
 * Runs the game under Robolectric and drives purchases by hand. start opens the activity that the
 * package's launch intent names. run then calls MMBilling.pay for each id and prints the result.
 * MMBillingTest also calls start as its setup step.
 */
package sellerel.xh.com;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import sellerel.xh.com.billing.MMBilling;

// 启动入口（不属于测试）：在 Robolectric 中按清单的启动 Intent 打开游戏，
// 再代替引擎对 -Dtools 中的每个道具 id（如 3,1,1）调用 MMBilling.pay
@RunWith(RobolectricTestRunner.class)
public class Launch {

	public static Activity start() throws ClassNotFoundException {
		Context app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Takes the class from the manifest's launcher entry rather than naming one here; a class
		// that is not an Activity makes asSubclass throw.
		Class<? extends Activity> main = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup drives create, start and resume, so onCreate has run billing init before the
		// activity is returned.
		return Robolectric.buildActivity(main, intent).setup().get();
	}

	@Test
	public void run() throws ClassNotFoundException {
		SharedPreferences game = start().getSharedPreferences("Cocos2dxPrefsFile", 0);
		// Blank entries, such as one left by a trailing comma, are skipped; a non-numeric id makes
		// parseInt throw and stops the loop.
		for (String tool : System.getProperty("tools", "").split(",")) {
			String id = tool.trim();
			if (id.isEmpty()) {
				continue;
			}
			// Cleared so that the printed toast belongs to this pay call only.
			ShadowToast.reset();
			MMBilling.pay(Integer.parseInt(id));
			System.out.println("道具 " + id + ": " + MMBilling.toolName + " (" + MMBilling.payId + "), toast: "
					+ ShadowToast.getTextOfLatestToast() + ", buyResult: " + game.getInt("buyResult", 0));
		}
	}
}
