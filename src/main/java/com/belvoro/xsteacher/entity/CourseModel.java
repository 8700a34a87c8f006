/*
 * A Serializable course slot giving the course id, name, week, starting lesson and number of
 * lessons, so it can travel in an Intent or Bundle.
 */
package com.belvoro.xsteacher.entity;

import java.io.Serializable;

public class CourseModel implements Serializable {

        private static final long serialVersionUID = 1L;
        public String id; //课程id
        public String name; //课程Name
        public int week; //第几周
        public int start; //第几节
        public int step; //总节数
}
