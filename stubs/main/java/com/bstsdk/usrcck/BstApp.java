// Stand-in for the channel SDK's Application base class (the channel SDK is a sign-in and billing
// service that can't be reached here).
package com.bstsdk.usrcck;

import android.app.Application;

public class BstApp extends Application {
}
