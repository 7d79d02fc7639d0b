/*
 * Activity base that extends BaseActivity and adds no members of its own.
 */
package com.draveto.module.smartapp.app;

import com.draveto.module.smartapp.base.BaseActivity;

public class QXActivity extends BaseActivity {
}
