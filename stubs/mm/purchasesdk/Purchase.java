// Stand-in for the MM purchase SDK, which no registry serves: billing is not rebuilt here.
// It answers every order unpaid; only a test's own call to setPaidForTest makes it answer paid.
package mm.purchasesdk;

import android.content.Context;

public class Purchase {
	private static final int INIT_OK = 100;
	private static final int INIT_NO_APP_INFO = 110;
	private static final int ORDER_OK = 102;
	private static final int ORDER_NOT_PAID = 401;

	private String appId;
	private String appKey;
	private boolean paid = false;

	public static Purchase getInstance() {
		return new Purchase();
	}

	public static String getReason(int code) {
		switch (code) {
		case INIT_OK:
			return "init ok";
		case INIT_NO_APP_INFO:
			return "no app id or key";
		case ORDER_OK:
			return "order paid";
		case ORDER_NOT_PAID:
			return "order not paid (stand-in)";
		default:
			return "unknown code " + code;
		}
	}

	public void setAppInfo(String appId, String appKey) {
		this.appId = appId;
		this.appKey = appKey;
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(appId != null && appKey != null ? INIT_OK : INIT_NO_APP_INFO);
	}

	public String order(Context context, String payCode, int count, OnPurchaseListener listener) {
		listener.onBillingFinish(paid ? ORDER_OK : ORDER_NOT_PAID, null);
		return paid ? payCode + "-" + System.currentTimeMillis() : null;
	}

	public void setPaidForTest(boolean paid) {
		this.paid = paid;
	}
}
