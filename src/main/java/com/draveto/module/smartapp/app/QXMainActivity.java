/*
 * Subclass of QXActivity with no members; all behavior comes from QXActivity and its bases.
 */
package com.draveto.module.smartapp.app;

public class QXMainActivity extends QXActivity {
}
