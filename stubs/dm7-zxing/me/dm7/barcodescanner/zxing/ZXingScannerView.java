// Stand-in for me.dm7 ZXingScannerView (camera scanner device part; not served here): no camera, no
// decoding. The host delivers a scanned code with scan(text), which reaches the result handler while
// the camera is "on", as a real scan would.
package me.dm7.barcodescanner.zxing;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.util.List;

public class ZXingScannerView extends FrameLayout {

    public interface ResultHandler {
        void handleResult(Result rawResult);
    }

    private ResultHandler resultHandler;
    private boolean cameraOn;

    public ZXingScannerView(Context context) { super(context); }

    public ZXingScannerView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setResultHandler(ResultHandler resultHandler) { this.resultHandler = resultHandler; }

    public void setFormats(List<BarcodeFormat> formats) { }

    public void setAutoFocus(boolean state) { }

    public void setLaserColor(int laserColor) { }

    public void setMaskColor(int maskColor) { }

    public void startCamera() { cameraOn = true; }

    public void stopCamera() { cameraOn = false; }

    /** After a result the real view stops delivering until the preview is resumed. */
    public void resumeCameraPreview(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
        cameraOn = true;
    }

    /** The host's scan: hands text to the handler as a QR code result. */
    public boolean scan(String text) {
        if (!cameraOn || resultHandler == null) return false;
        ResultHandler handler = resultHandler;
        resultHandler = null;
        handler.handleResult(new Result(text, null, null, BarcodeFormat.QR_CODE));
        return true;
    }
}
