/*
 * Android activity that inherits all its behavior, unchanged, from Capacitor's BridgeActivity.
 */
package med.devbinary.english.books;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {
}
