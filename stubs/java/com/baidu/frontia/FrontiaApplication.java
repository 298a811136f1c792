// Stand-in for the Baidu Frontia application base (outside SDK, not served): a plain Application.
package com.baidu.frontia;

import android.app.Application;

public class FrontiaApplication extends Application {
}
