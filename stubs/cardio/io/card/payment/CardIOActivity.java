// Stand-in for card.io's scanner screen (camera device part; not served here). The app starts it for a
// result; the host answers with a CreditCard under "io.card.payment.scanResult".
package io.card.payment;

import android.app.Activity;

public class CardIOActivity extends Activity { }
