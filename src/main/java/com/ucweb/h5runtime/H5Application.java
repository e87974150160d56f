/*
 * Stores the Application instance in a static field in onCreate, so getInstance() returns it
 * process-wide afterwards and null before then.
 */
package com.ucweb.h5runtime;

import android.app.Application;

public class H5Application extends Application {
    
    private static H5Application sH5Application = null;


    @Override
    public void onCreate() {
        super.onCreate();
        sH5Application = this;
    }
    
    public static H5Application getInstance() {
        return sH5Application;
    }
}
