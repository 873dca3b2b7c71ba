/*
 * Abstract subclass of BaseActivity that adds no members of its own.
 */
package com.norrilia.yongma.base;

import com.norrilia.yongma.common.base.BaseActivity;

public abstract class PDBaseActivity extends BaseActivity {

}
