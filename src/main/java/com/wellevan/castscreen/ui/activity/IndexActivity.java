/*
 * Entry activity that takes all its behaviour unchanged from the framework's index activity.
 */
package com.wellevan.castscreen.ui.activity;

import com.draveto.module.smartapp.app.QXIndexActivity;

public class IndexActivity extends QXIndexActivity {
}
