/*
 * Turns purchase-SDK callbacks into flags in shared preferences that other code can read. When
 * billing finishes, it writes buyResult as 1 or -1 to the "Cocos2dxPrefsFile" store. For the two
 * limited items it also sets a bought flag in the "ifbuygood" store, matching on
 * MMBilling.currentBuyID, which pay sets before ordering. Of the other callbacks, only init has a
 * body, and it logs the reason text.
 */
package sellerel.xh.com.billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

//支付的回调
public class IAPListener implements OnPurchaseListener {
	private Context context;
	private Purchase purchase;
	private SharedPreferences sp;
	private SharedPreferences ifBuyGood;

	/**
	 * Each constructor call overwrites this, so it holds the most recently created listener.
	 */
	public static IAPListener Listener = null;

	public IAPListener(Context con, Purchase purchase) {
		context = con;
		sp = context.getSharedPreferences("Cocos2dxPrefsFile", 0);
		ifBuyGood = context.getSharedPreferences("ifbuygood", 0);
		this.purchase = purchase;
		IAPListener.Listener = this;
	}

	@Override
	public void onAfterApply() {
	}

	@Override
	public void onAfterDownload() {
	}

	@Override
	public void onBeforeApply() {
	}

	@Override
	public void onBeforeDownload() {
	}

	@Override
	public void onBillingFinish(int code, HashMap arg1) {
		// Codes 102, 104 and 1001 are handled as success; any other code counts as failure and
		// shows a toast naming MMBilling.toolName.
		switch (code) {
		case 102:
		case 104:
		case 1001:
			sp.edit().putInt("buyResult", 1).commit();
			// 限购商品记录为已购买
			if (PayConstants.PAYID_001.equals(MMBilling.currentBuyID)) {
				// The keys "one" and "five" are the ones MMBilling.pay reads from "ifbuygood" to
				// refuse a second purchase.
				ifBuyGood.edit().putBoolean("one", true).commit();
			}
			if (PayConstants.PAYID_01.equals(MMBilling.currentBuyID)) {
				ifBuyGood.edit().putBoolean("five", true).commit();
			}
			break;
		default:
			Toast.makeText(context, "购买"+MMBilling.toolName + "失败！", 0).show();
			sp.edit().putInt("buyResult", -1).commit();
			break;
		}

	}

	@Override
	public void onInitFinish(int code) {
		System.out.println("初始化结果:" + Purchase.getReason(code));
	}

	@Override
	public void onQueryFinish(int code, HashMap arg1) {

	}

	@Override
	public void onUnsubscribeFinish(int code) {

	}
}
