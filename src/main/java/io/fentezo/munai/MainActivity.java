/*
 * Runs the app as a Capacitor bridge screen, with all behaviour inherited unchanged from
 * BridgeActivity.
 */
package io.fentezo.munai;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
