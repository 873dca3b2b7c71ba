/*
 * Abstract subclass of BaseFragment that adds no members of its own.
 */
package com.norrilia.yongma.base;

import com.norrilia.yongma.common.base.BaseFragment;

public abstract class PDBaseFragment extends BaseFragment {

}
