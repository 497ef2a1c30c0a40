// Stand-in for the Sunmi inner printer's InnerPrinterCallback (com.sunmi.peripheral.printer), written from the app's calls.
package com.sunmi.peripheral.printer;

/**
 * Told when the printer service connects (with the service to print through) and disconnects.
 */
public abstract class InnerPrinterCallback {

    protected abstract void onConnected(SunmiPrinterService service);

    protected abstract void onDisconnected();
}
