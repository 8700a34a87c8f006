package com.belvoro.xsteacher.fragment;

/**
 * The time slots of 星期三 in SelectTimeActivity.
 */
public class WednesdayFragment extends WeekdayBaseFragment {
}
