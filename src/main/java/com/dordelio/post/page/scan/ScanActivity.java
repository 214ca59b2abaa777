package com.dordelio.post.page.scan;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * Capture screen for IntentIntegrator; the result goes back to the activity that started the scan.
 */
public class ScanActivity extends CaptureActivity {
}
