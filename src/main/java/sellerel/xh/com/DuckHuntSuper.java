/*
 * Sets up billing when the game activity is created, and keeps the activity in a static field that
 * getAct reads.
 */
package sellerel.xh.com;

import android.app.Activity;
import android.os.Bundle;

import mm.purchasesdk.Purchase;

import sellerel.xh.com.billing.IAPListener;
import sellerel.xh.com.billing.MMBilling;

// 游戏主界面，原生引擎不在此仓库中，这里只负责初始化计费
public class DuckHuntSuper extends Activity {
	private static DuckHuntSuper act = null;

	public static DuckHuntSuper getAct() {
		return act;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Assigned before billing setup starts, so getAct already returns this activity while that
		// setup runs.
		act = this;
		Purchase purchase = Purchase.getInstance();
		IAPListener listener = new IAPListener(this, purchase);
		new MMBilling(this, purchase, listener).MMBillingInit();
	}
}
