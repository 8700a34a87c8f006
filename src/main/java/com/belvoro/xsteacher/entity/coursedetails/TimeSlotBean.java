package com.belvoro.xsteacher.entity.coursedetails;

// No caller reads its members yet.
public class TimeSlotBean {
}
