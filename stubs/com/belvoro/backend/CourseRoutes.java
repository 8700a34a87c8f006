/*
 * Stand-in for the course half of the app's backend: course categories, cities and campuses, published
 * group courses with their sessions, one-to-one prices, orders, students, sign-ins, class notes, scores,
 * evaluations, rest times and study materials. State lives in memory in the fields below, loaded from
 * seed-courses.json, where a time may be written "d+N HH:mm" (N days from today).
 */
package com.belvoro.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class CourseRoutes {

    static class Row {
        int id;
    }

    /** A row that belongs to a teacher. */
    static class Owned extends Row {
        String teacherId;
    }

    /** A course category; level 1 has parent 0, levels 2 and 3 name their parent. */
    static class Type extends Row {
        int parent;
        String name;
    }

    static class Student extends Row {
        String name, head_img, householderName, gradeName, className, age, student_no;
    }

    /** One session of a group course. */
    static class Period extends Row {
        long start, end;
    }

    /** A published group course; startTime and endTime are its first and last day. */
    static class Course extends Owned {
        String courseName, courseContent, address, schoolAreaId;
        int typeId, capacity, audit;
        double price;
        long startTime, endTime;
        boolean excellent, deleted;
        List<Period> periods = new ArrayList<>();
    }

    /** A one-to-one price of a level-3 course type. */
    static class Vip extends Owned {
        int typeId, priceType, audit;
        double price;
        boolean deleted;
    }

    /** A student's order: model 1 of a group course, model 2 of a one-to-one price (courseId is then the Vip). */
    static class Order extends Row {
        int studentId, model, courseId, status;
        long created, roomStart, roomEnd;
        double price, refund;
        String schoolAreaId = "", address = "";
    }

    /** A student's sign-in for a session: periodId is the Period (model 1) or the Order (model 2). */
    static class Sign extends Row {
        int periodId, model, studentId, signType;
        long start, end;
    }

    static class Score {
        int studentId, courseId;
        String name;
        double score;
    }

    static class Eval {
        int orderId, level;
        String fromId, toId, content;
        long time;
    }

    static class Note {
        int courseId, periodId;
        String content;
        long time;
    }

    static class Material extends Owned {
        String typeId, title, content, img;
        double price;
        int audit;
        long time;
    }

    static class Rest {
        String teacherId;
        long start, end;
    }

    private static final String C = "/findteacher/course/management/", T = "/findteacher/teacherPort/",
            O = "/findteacher/user/orderInfo/", PB = "/findteacher/PersonBase/", DAY = "yyyy-MM-dd",
            MINUTE = "yyyy-MM-dd HH:mm";
    private static final int ROWS = 10, SESSIONS = 50;

    // The state, named as the seed's keys.
    String commission;
    List<Type> types;
    List<Map<String, String>> cities, campuses, materialTypes;
    List<Student> students;
    List<Course> courses;
    List<Vip> vips;
    List<Order> orders;
    List<Sign> signs;
    List<Score> scores;
    List<Eval> evaluations;
    List<Note> notes;
    List<Material> materials;
    List<Rest> rests;
    private transient Backend b;
    private transient int next = 5000;

    static void register(Backend b) {
        String text = new Scanner(Backend.class.getResourceAsStream("seed-courses.json"), "UTF-8")
                .useDelimiter("\\A").next();
        Matcher m = Pattern.compile("\"d([+-]\\d+)(?: (\\d\\d):(\\d\\d))?\"").matcher(text);
        StringBuffer seed = new StringBuffer();
        while (m.find()) {
            m.appendReplacement(seed, String.valueOf(LocalDate.now().plusDays(Integer.parseInt(m.group(1)))
                    .atTime(m.group(2) == null ? 0 : Integer.parseInt(m.group(2)),
                            m.group(3) == null ? 0 : Integer.parseInt(m.group(3)))
                    .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()));
        }
        m.appendTail(seed);
        CourseRoutes r = b.gson.fromJson(seed.toString(), CourseRoutes.class);
        r.b = b;
        r.categories();
        r.groupCourses();
        r.oneToOne();
        r.orders();
        r.signIns();
        r.materials();
    }

    private void categories() {
        b.add(T + "getOneCoursesType", (p, f) -> Backend.ok(m("coursesType", children(0))));
        b.add(T + "getCoursesType", (p, f) -> {
            List<Object> two = new ArrayList<>();
            for (Type t : types) {
                if (t.parent == num(p.get("courseId"))) {
                    two.add(m("name", t.name, "threeCoursesTypeList", children(t.id)));
                }
            }
            return Backend.ok(m("coursesType", m("twoCoursesTypeList", two)));
        });
        b.add("/findteacher/user/pCityA", (p, f) -> Backend.ok(m("pCity", cities)));
        b.add("/findteacher/user/getCampus", (p, f) -> Backend.ok(m("schoolAreaList",
                filter(campuses, c -> c.get("dictionaryMiAreaCityid").equals(p.get("cityId"))))));
        b.add(C + "coursesCommission", (p, f) -> Backend.ok(m("coursesCode", commission)));
        b.add(T + "teacherRestTime", (p, f) -> {
            for (String slot : p.get("restTimes").split(",")) {
                String[] x = slot.split("@");
                Rest r = new Rest();
                r.teacherId = p.get("teacherId");
                r.start = ms(x[0]);
                r.end = ms(x[1]);
                if (filter(rests, o -> o.teacherId.equals(r.teacherId) && o.start == r.start && o.end == r.end).isEmpty()) {
                    rests.add(r);
                }
            }
            return Backend.answer(0, "休息时间已保存", null);
        });
    }

    private void groupCourses() {
        b.add(C + "issueCourseList", (p, f) -> {
            List<Object> rows = new ArrayList<>();
            for (Course c : live(p.get("teacherId"))) {
                rows.add(m("id", c.id, "course_name", c.courseName, "start_time", fmt(c.startTime, DAY),
                        "end_time", fmt(c.endTime, DAY), "buy_count", students(c.id, 1).size(), "capacity", c.capacity,
                        "city_name", city(c.schoolAreaId).get("cityName"), "address", c.address,
                        "is_excellent", c.excellent, "is_audit", c.audit, "status", status(c)));
            }
            return Backend.ok(page(p, "issue", rows, ROWS));
        });
        b.add(C + "addCourse", (p, f) -> {
            Course c = new Course();
            c.teacherId = p.get("teacherId");
            for (String slot : p.get("period").split(",")) {
                String[] x = slot.split("@");
                if (x.length > 1) {
                    Period s = new Period();
                    s.id = next++;
                    s.start = ms(x[0]);
                    s.end = ms(x[1]);
                    c.periods.add(s);
                }
            }
            c.periods.sort(Comparator.comparingLong(s -> s.start));
            String error = c.periods.isEmpty() ? "请选择课程时间" : edit(c, p);
            if (error != null) {
                return Backend.fail(error);
            }
            c.id = next++;
            courses.add(c);
            return Backend.answer(0, "发布成功，请等待审核", null);
        });
        b.add(C + "editCourse", (p, f) -> {
            Course c = mine(courses, p.get("id"), p.get("teacherId"));
            String error = c == null || c.deleted ? "课程不存在" : edit(c, p);
            return error != null ? Backend.fail(error) : Backend.answer(0, "修改成功，请等待审核", null);
        });
        b.add(C + "deleteCourse", (p, f) -> {
            Course c = find(courses, p.get("courseId"));
            if (c == null || c.deleted) {
                return Backend.fail("课程不存在");
            }
            if (!filter(orders, o -> o.model == 1 && o.courseId == c.id && o.status <= 2).isEmpty()) {
                return Backend.fail("该课程还有未完成的订单，不能删除");
            }
            c.deleted = true;
            return Backend.answer(0, "删除成功", null);
        });
        b.add(C + "selectCourse", (p, f) -> {
            Course c = find(courses, p.get("coureseId"));
            if (c == null || c.deleted) {
                return Backend.fail("课程不存在");
            }
            Map<String, String> campus = campus(c.schoolAreaId);
            return Backend.ok(m("courses", m("coursesTypeId", c.typeId, "dictionarySchoolAreaId", c.schoolAreaId,
                    "dictionaryMiAreaProvinceid", campus.get("dictionaryMiAreaProvinceid"),
                    "dictionaryMiAreaCityid", campus.get("dictionaryMiAreaCityid"), "courseName", c.courseName,
                    "capacity", c.capacity, "startTime", c.startTime, "endTime", c.endTime, "price", c.price,
                    "address", c.address, "courseContent", c.courseContent),
                    "hour", c.periods.size(), "coursesType", type(c.typeId).name, "schoolName", campus.get("name")));
        });
    }

    private void oneToOne() {
        b.add(C + "vipCourseList", (p, f) -> {
            List<Object> rows = new ArrayList<>();
            for (Vip v : reversed(filter(vips, v -> !v.deleted && v.teacherId.equals(p.get("teacherId"))))) {
                List<Type> path = path(v.typeId);
                rows.add(m("id", v.id, "price_type", v.priceType, "yiId", path.get(0).id, "erId", path.get(1).id,
                        "sanId", v.typeId, "price", v.price, "course_name", path.get(2).name, "isAudit", v.audit));
            }
            return Backend.ok(page(p, "courses", rows, ROWS));
        });
        b.add(C + "addYiCourse", (p, f) -> {
            Vip v = new Vip();
            v.teacherId = p.get("teacherId");
            String error = price(v, p);
            if (error != null) {
                return Backend.fail(error);
            }
            v.id = next++;
            vips.add(v);
            return Backend.answer(0, "添加成功，请等待审核", null);
        });
        b.add(C + "editYiCourse", (p, f) -> {
            Vip v = find(vips, p.get("id"));
            String error = v == null || v.deleted ? "课程不存在" : price(v, p);
            return error != null ? Backend.fail(error) : Backend.answer(0, "修改成功，请等待审核", null);
        });
        b.add(C + "editState", (p, f) -> {
            Vip v = find(vips, p.get("id"));
            if (v == null || v.deleted) {
                return Backend.fail("课程不存在");
            }
            if (!filter(orders, o -> o.model == 2 && o.courseId == v.id && o.status <= 2).isEmpty()) {
                return Backend.fail("该课程还有未完成的订单，不能删除");
            }
            v.deleted = true;
            return Backend.answer(0, "删除成功", null);
        });
    }

    private void orders() {
        b.add(O + "userOrderInfo", (p, f) -> {
            String status = p.get("status"), name = p.get("criteriaName").trim();
            List<Order> list = filter(orders, o -> teacherOf(o).equals(p.get("userId"))
                    && (status.isEmpty() || o.status == num(status) || "4".equals(status) && o.status == 6)
                    && (courseName(o).contains(name) || student(o.studentId).name.contains(name)));
            list.sort(Comparator.comparingLong((Order o) -> o.created).reversed());
            List<Object> rows = new ArrayList<>();
            for (Order o : list) {
                Student s = student(o.studentId);
                rows.add(m("id", o.id, "course_name", courseName(o), "head_img", s.head_img, "student_name", s.name,
                        "create_time", o.created, "course_model", o.model, "status", o.status,
                        "is_evaluate", evaluated(o)));
            }
            return Backend.ok(page(p, "orderInfo", rows, ROWS));
        });
        b.add(O + "orderStatus", (p, f) -> {
            Order o = find(orders, p.get("orderId"));
            if (o == null) {
                return Backend.fail("订单不存在");
            }
            if (o.status != 0) {
                return Backend.fail("该订单已处理");
            }
            if ("6".equals(p.get("status"))) {
                o.status = 6;
                return Backend.answer(0, "已拒绝报名", null);
            }
            if (o.model == 1) {
                Course c = find(courses, String.valueOf(o.courseId));
                if (filter(orders, x -> x.model == 1 && x.courseId == c.id && x.status >= 1 && x.status <= 3).size()
                        >= c.capacity) {
                    return Backend.fail("课程名额已满");
                }
            } else {
                String place = p.get("dictionarySchoolAreaId");
                if (p.get("startTime") == null || place == null || campus(place).isEmpty()) {
                    return Backend.fail("请选择上课时间和校区");
                }
                long start = ms(p.get("startTime")), end = ms(p.get("endTime"));
                if (end <= start) {
                    return Backend.fail("结束时间必须晚于开始时间");
                }
                if (!filter(rests, r -> r.teacherId.equals(teacherOf(o)) && r.start < end && start < r.end).isEmpty()) {
                    return Backend.fail("该时间段是您的休息时间");
                }
                o.roomStart = start;
                o.roomEnd = end;
                o.schoolAreaId = place;
                o.address = p.get("address");
            }
            o.status = 1;
            return Backend.answer(0, "已同意报名", null);
        });
        b.add(O + "orderDetail", (p, f) -> {
            Order o = find(orders, p.get("orderId"));
            if (o == null) {
                return Backend.fail("订单不存在");
            }
            Student s = student(o.studentId);
            String type = "";
            for (Type t : path(typeOf(o))) {
                type += (type.isEmpty() ? "" : "-") + t.name;
            }
            Course c = o.model == 1 ? find(courses, String.valueOf(o.courseId)) : null;
            String date = c != null ? fmt(c.startTime, DAY) + "~" + fmt(c.endTime, DAY)
                    : o.roomStart == 0 ? "待确定" : fmt(o.roomStart, MINUTE) + "~" + fmt(o.roomEnd, "HH:mm");
            return Backend.ok(m("orderDetail", m("stu_name", s.name, "age", s.age, "grade_name", s.gradeName,
                    "class_name", s.className, "course_name", courseName(o), "coursesType", type, "date", date,
                    "total_price", money(o.price), "refund_price", money(o.refund), "status", o.status,
                    "course_model", o.model, "room_date", o.roomStart)));
        });
        b.add("/findteacher/information/selectCourse", (p, f) -> {
            Order o = find(orders, p.get("orderId"));
            if (o == null) {
                return Backend.fail("订单不存在");
            }
            Student s = student(o.studentId);
            Course c = o.model == 1 ? find(courses, String.valueOf(o.courseId)) : null;
            long start = c != null ? c.startTime : o.roomStart, end = c != null ? c.endTime : o.roomEnd;
            return Backend.ok(m("student_id", s.id, "student_img", s.head_img, "student_name", s.name,
                    "course_name", courseName(o), "start_time", start == 0 ? "" : String.valueOf(start),
                    "end_time", end == 0 ? "" : String.valueOf(end)));
        });
        b.add("/findteacher/information/addEvaluate", (p, f) -> {
            Order o = find(orders, p.get("orderId"));
            String from = p.get("userId");
            int level = num(p.get("level"));
            if (o == null || !teacherOf(o).equals(from)) {
                return Backend.fail("订单不存在");
            }
            if (o.status != 3 && o.status != 5) {
                return Backend.fail("课程结束后才能评价");
            }
            if ((evaluated(o) & 2) != 0) {
                return Backend.fail("您已评价过该订单");
            }
            if (level < 1 || level > 5 || p.get("content").trim().isEmpty()) {
                return Backend.fail("请选择星级并填写评价");
            }
            Eval e = new Eval();
            e.orderId = o.id;
            e.fromId = from;
            e.toId = String.valueOf(o.studentId);
            e.level = level;
            e.content = p.get("content").trim();
            e.time = System.currentTimeMillis();
            evaluations.add(e);
            return Backend.answer(0, "评价成功", null);
        });
        b.add("/findteacher/Appraise/evaluation", (p, f) -> Backend.ok(page(p, "evaluate",
                evaluations(p.get("userId")), ROWS)));
        b.add(T + "studentList", (p, f) -> {
            String name = p.get("studentName").trim(), course = p.get("coursesId");
            Map<String, Object> rows = new LinkedHashMap<>();
            for (Order o : filter(orders, o -> (o.status == 2 || o.status == 3) && teacherOf(o).equals(p.get("userId"))
                    && (course.isEmpty() || o.courseId == num(course)))) {
                Student s = student(o.studentId);
                if (s.name.contains(name)) {
                    rows.put(s.id + "/" + o.courseId, m("id", s.id, "head_img", s.head_img, "name", s.name,
                            "householderName", s.householderName, "course_name", courseName(o), "coursesId", o.courseId));
                }
            }
            return Backend.ok(page(p, "studentList", new ArrayList<>(rows.values()), ROWS));
        });
        b.add(C + "selectByCourses", (p, f) -> {
            String teacher = p.get("teacherId"), type = p.get("type");
            List<Object> rows = new ArrayList<>();
            for (Course c : "2".equals(type) ? new ArrayList<Course>() : live(teacher)) {
                rows.add(m("course_id", c.id, "course_name", c.courseName));
            }
            for (Vip v : "1".equals(type) ? new ArrayList<Vip>() : filter(vips, v -> !v.deleted && v.teacherId.equals(teacher))) {
                rows.add(m("course_id", v.id, "course_name", type(v.typeId).name));
            }
            return Backend.ok(m("courseName", rows));
        });
        b.add(T + "getStudentPersonalHomepage", (p, f) -> {
            Student s = find(students, p.get("studentId"));
            if (s == null) {
                return Backend.fail("学生不存在");
            }
            List<Object> studied = new ArrayList<>();
            for (Order o : filter(orders, o -> o.studentId == s.id && (o.status == 2 || o.status == 3))) {
                JsonObject t = teacher(teacherOf(o));
                List<Type> path = path(typeOf(o));
                Course c = o.model == 1 ? find(courses, String.valueOf(o.courseId)) : null;
                studied.add(m("teacherName", str(t, "name"), "head_img", str(t, "img"), "course_name", courseName(o),
                        "yiName", path.get(0).name, "erName", path.get(1).name, "sanName", path.get(2).name,
                        "start_time", c != null ? c.startTime : o.roomStart, "end_time", c != null ? c.endTime : o.roomEnd,
                        "address", campus(c != null ? c.schoolAreaId : o.schoolAreaId).get("name")
                                + (c != null ? c.address : o.address)));
            }
            return Backend.ok(m("map", m("head_img", s.head_img, "studentName", s.name, "gradeName", s.gradeName,
                    "className", s.className), "listEvaluate", evaluations(String.valueOf(s.id)),
                    "courseOfStudyList", studied));
        });
        b.add(C + "selectByStudentScore", (p, f) -> {
            List<Score> list = filter(scores, s -> s.courseId == num(p.get("courseId"))
                    && s.studentId == num(p.get("studentId")));
            return Backend.answer(0, list.isEmpty() ? "暂无成绩" : "成功", m("scores", list));
        });
    }

    private void signIns() {
        b.add(T + "groupSignInList", (p, f) -> {
            List<Object> rows = new ArrayList<>();
            for (Course c : filter(live(p.get("teacherId")), c -> c.audit == 1)) {
                rows.add(banZu(c.id, c.courseName, students(c.id, 1).size(), c.capacity, c.schoolAreaId, c.address,
                        c.startTime, c.endTime, c.excellent));
            }
            return Backend.ok(page(p, "coursesList", rows, ROWS));
        });
        b.add(T + "oneToOneSignInList", (p, f) -> {
            List<Order> list = filter(orders, o -> o.model == 2 && o.status >= 1 && o.status <= 3
                    && teacherOf(o).equals(p.get("teacherId")));
            list.sort(Comparator.comparingLong((Order o) -> o.roomStart).reversed());
            List<Object> rows = new ArrayList<>();
            for (Order o : list) {
                rows.add(banZu(o.id, courseName(o) + "（" + student(o.studentId).name + "）", 1, 1, o.schoolAreaId,
                        o.address, o.roomStart, o.roomEnd, false));
            }
            return Backend.ok(page(p, "coursesList", rows, ROWS));
        });
        b.add(C + "selectcoursesPeriodInfo", (p, f) -> {
            Course c = find(courses, p.get("couserId"));
            if (c == null) {
                return Backend.fail("课程不存在");
            }
            List<Object> rows = new ArrayList<>();
            for (Period s : filter(c.periods, s -> p.get("date").isEmpty() || fmt(s.start, DAY).equals(p.get("date")))) {
                rows.add(session(s));
            }
            return Backend.ok(page(p, "period", rows, SESSIONS));
        });
        b.add(C + "coursesPeriodDatelist", (p, f) -> {
            Course c = find(courses, p.get("couserId"));
            if (c == null) {
                return Backend.fail("课程不存在");
            }
            Set<String> days = new LinkedHashSet<>();
            for (Period s : c.periods) {
                days.add(fmt(s.start, DAY));
            }
            List<Object> rows = new ArrayList<>();
            for (String d : days) {
                rows.add(m("days", d));
            }
            return Backend.ok(m("periodDate", rows));
        });
        b.add(T + "studentSign", (p, f) -> {
            Course c = null;
            for (Course x : courses) {
                c = find(x.periods, p.get("periodId")) != null ? x : c;
            }
            if (c == null) {
                return Backend.fail("课程时间不存在");
            }
            List<Object> rows = new ArrayList<>();
            for (Order o : students(c.id, 1)) {
                rows.add(signRow(sign(num(p.get("periodId")), 1, o.studentId)));
            }
            return Backend.ok(page(p, "studentSignList", rows, ROWS));
        });
        b.add(T + "oneToOneStudentSign", (p, f) -> {
            Order o = find(orders, p.get("periodId"));
            return o == null || o.model != 2 ? Backend.fail("订单不存在")
                    : Backend.ok(m("studentOneToOneSignList", signRow(sign(o.id, 2, o.studentId))));
        });
        b.add(T + "teacherSign", (p, f) -> {
            Sign s = find(signs, p.get("signId"));
            if (s == null || s.studentId != num(p.get("studentId"))) {
                return Backend.fail("签到记录不存在");
            }
            boolean in = "0".equals(p.get("signType"));
            if (s.signType != (in ? 0 : 1)) {
                return Backend.fail(in ? "该学生已签到" : s.signType == 0 ? "该学生还未签到" : "该学生已签退");
            }
            s.signType = in ? 1 : 2;
            if (in) {
                s.start = System.currentTimeMillis();
            } else {
                s.end = System.currentTimeMillis();
            }
            return Backend.answer(0, in ? "签到成功" : "签退成功", null);
        });
        b.add(C + "signInList", (p, f) -> {
            String name = p.get("criteriaName").trim(), course = p.get("coursesId");
            List<Sign> list = filter(signs, s -> s.model == num(p.get("type")) && s.signType > 0
                    && student(s.studentId).name.contains(name));
            list.sort(Comparator.comparingLong((Sign s) -> s.start).reversed());
            List<Object> rows = new ArrayList<>();
            for (Sign s : list) {
                Order o = s.model == 2 ? find(orders, String.valueOf(s.periodId)) : null;
                Course c = null;
                for (Course x : courses) {
                    c = s.model == 1 && find(x.periods, String.valueOf(s.periodId)) != null ? x : c;
                }
                String teacher = c != null ? c.teacherId : teacherOf(o);
                int id = c != null ? c.id : o.courseId;
                if (teacher.equals(p.get("userId")) && (course.isEmpty() || id == num(course))) {
                    rows.add(m("name", student(s.studentId).name, "course_name", c != null ? c.courseName : courseName(o),
                            "sign_start_time", String.valueOf(s.start), "sign_end_time", s.end == 0 ? "" : String.valueOf(s.end)));
                }
            }
            return Backend.ok(page(p, "signIn", rows, ROWS));
        });
        b.add(C + "selectTeachingInfo", (p, f) -> {
            Course c = mine(courses, p.get("id"), p.get("teacherId"));
            Period s = c == null ? null : find(c.periods, p.get("periodId"));
            if (s == null) {
                return Backend.fail("请选择上课时间");
            }
            if (p.get("content").trim().isEmpty()) {
                return Backend.fail("请填写课程内容");
            }
            Note n = new Note();
            n.courseId = c.id;
            n.periodId = s.id;
            n.content = p.get("content").trim();
            n.time = System.currentTimeMillis();
            notes.add(n);
            return Backend.answer(0, "发送成功", null);
        });
        b.add(C + "classContent", (p, f) -> {
            List<Object> rows = new ArrayList<>();
            for (Note n : reversed(notes)) {
                Course c = find(courses, String.valueOf(n.courseId));
                Period s = find(c.periods, String.valueOf(n.periodId));
                if (c.teacherId.equals(p.get("teacherId"))) {
                    rows.add(m("course_name", c.courseName + " " + fmt(s.start, MINUTE) + "~" + fmt(s.end, "HH:mm"),
                            "course_content", n.content, "create_time", fmt(n.time, MINUTE)));
                }
            }
            return Backend.ok(page(p, "classContent", rows, ROWS));
        });
    }

    private void materials() {
        b.add(PB + "SelectGenre", (p, f) -> Backend.ok(m("materialStudy", materialTypes)));
        b.add(PB + "selectInformation", (p, f) -> {
            String audit = p.get("studyTypeId"), title = p.get("title").trim();
            List<Object> rows = new ArrayList<>();
            for (Material x : reversed(filter(materials, x -> x.teacherId.equals(p.get("teacherId"))
                    && (audit.isEmpty() || x.audit == num(audit)) && x.title.contains(title)))) {
                rows.add(m("id", x.id, "name", materialType(x.typeId), "title", x.title, "create_time", x.time,
                        "price", x.price, "audit_status", x.audit));
            }
            return Backend.ok(page(p, "issue", rows, ROWS));
        });
        b.add(PB + "SubmitData", (p, f) -> {
            Material x = new Material();
            x.teacherId = p.get("teacherId");
            String error = material(x, p);
            if (error != null) {
                return Backend.fail(error);
            }
            x.id = next++;
            x.time = System.currentTimeMillis();
            materials.add(x);
            return Backend.answer(0, "提交成功，请等待审核", null);
        });
        b.add(PB + "updateMaterialStudy", (p, f) -> {
            Material x = mine(materials, p.get("id"), p.get("teacherId"));
            String error = x == null ? "资料不存在" : material(x, p);
            return error != null ? Backend.fail(error) : Backend.answer(0, "修改成功，请等待审核", null);
        });
        b.add(PB + "selectDetails", (p, f) -> {
            Material x = mine(materials, p.get("id"), p.get("teacherId"));
            return x == null ? Backend.fail("资料不存在") : Backend.ok(details(x));
        });
        b.add("/findteacher/information/materialStudyDetails", (p, f) -> find(materials, p.get("studyId")) == null
                ? Backend.fail("资料不存在") : Backend.ok(m("materialUrl", b.baseUrl + PB + "Details?studyId=")));
        // The page the material URL above opens in the app's WebView: plain HTML of the material.
        b.add(PB + "Details", (p, f) -> {
            Material x = find(materials, p.get("studyId"));
            if (x == null) {
                return "<html><body><p>资料不存在</p></body></html>";
            }
            StringBuilder page = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>").append(html(x.title))
                    .append("</title></head><body><h1>").append(html(x.title)).append("</h1><p>")
                    .append(html(materialType(x.typeId))).append(" · ￥").append(money(x.price)).append("</p><p>")
                    .append(html(x.content)).append("</p>");
            for (String img : x.img == null || x.img.isEmpty() ? new String[0] : x.img.split(",")) {
                page.append("<img src=\"").append(Backend.IMG_PATH).append(html(img)).append("\">");
            }
            return page.append("</body></html>").toString();
        });
    }

    /** Sets the course from the form of addCourse or editCourse, or returns what is wrong; it is then audited again. */
    private String edit(Course c, Map<String, String> p) throws Exception {
        Type type = find(types, p.get("coursesTypeId"));
        String start = p.get("startTime1"), end = p.get("endTime1");
        int capacity = num(p.get("capacity"));
        double price = Double.parseDouble(p.get("price").trim());
        if (p.get("courseName").trim().isEmpty() || type == null || path(type.id).size() != 3) {
            return "请填写课程名称并选择课程分类";
        }
        if (capacity <= 0 || capacity < students(c.id, 1).size() || price < 0) {
            return "请填写有效的人数和价格";
        }
        if (campus(p.get("dictionarySchoolAreaId")).isEmpty()) {
            return "请选择校区";
        }
        if (!start.isEmpty() && ms(end) < ms(start)) {
            return "结束日期不能早于开始日期";
        }
        c.courseName = p.get("courseName").trim();
        c.capacity = capacity;
        c.typeId = type.id;
        c.price = price;
        c.schoolAreaId = p.get("dictionarySchoolAreaId");
        c.address = p.get("address");
        c.courseContent = p.get("courseContent");
        if (!start.isEmpty()) {
            c.startTime = ms(start);
            c.endTime = ms(end);
        }
        c.audit = 0;
        return null;
    }

    /** Sets a one-to-one price from the form, or returns what is wrong; it is then audited again. */
    private String price(Vip v, Map<String, String> p) {
        Type type = find(types, p.get("coursesTypeId"));
        int priceType = num(p.get("priceType"));
        double price = Double.parseDouble(p.get("price").trim());
        if (type == null || path(type.id).size() != 3) {
            return "请选择课程类型";
        }
        if (priceType < 1 || priceType > 2 || price < 0) {
            return "请填写有效的收费类型和费用";
        }
        if (!filter(vips, x -> x != v && !x.deleted && x.teacherId.equals(v.teacherId) && x.typeId == type.id).isEmpty()) {
            return "该课程的一对一费用已添加";
        }
        v.typeId = type.id;
        v.priceType = priceType;
        v.price = price;
        v.audit = 0;
        return null;
    }

    /** Sets a material from the form of SubmitData or updateMaterialStudy, or returns what is wrong. */
    private String material(Material x, Map<String, String> p) {
        double price = Double.parseDouble(p.get("price").trim());
        if (materialType(p.get("datumTypeId")) == null || p.get("title").trim().isEmpty() || price < 0) {
            return "请选择资料类型并填写标题和价格";
        }
        x.typeId = p.get("datumTypeId");
        x.title = p.get("title").trim();
        x.price = price;
        x.content = p.get("content");
        x.img = p.get("img");
        x.audit = 0;
        return null;
    }

    private Map<String, Object> details(Material x) {
        return m("id", x.id, "title", x.title, "price", x.price, "datumTypeId", x.typeId,
                "name", materialType(x.typeId), "content", x.content, "img", x.img);
    }

    /** A row of the sign-in course lists, in the keys of BanZuBean. */
    private Map<String, Object> banZu(int id, String name, int number, int capacity, String campusId, String address,
                                      long start, long end, boolean excellent) {
        Map<String, String> campus = campus(campusId), city = city(campusId);
        return m("id", id, "course_name", name, "number", number, "capacity", capacity,
                "province_name", city.get("provinceName"), "city_name", city.get("cityName"), "address", address,
                "schoolName", campus.get("name"), "start_time", start, "end_time", end, "is_excellent", excellent);
    }

    private static Map<String, Object> session(Period s) {
        return m("id", s.id, "days", fmt(s.start, DAY), "start_time", fmt(s.start, "HH:mm"), "end_time", fmt(s.end, "HH:mm"));
    }

    /** The student's sign-in for the session, made when first asked for. */
    private Sign sign(int periodId, int model, int studentId) {
        for (Sign s : signs) {
            if (s.periodId == periodId && s.model == model && s.studentId == studentId) {
                return s;
            }
        }
        Sign s = new Sign();
        s.id = next++;
        s.periodId = periodId;
        s.model = model;
        s.studentId = studentId;
        signs.add(s);
        return s;
    }

    private Map<String, Object> signRow(Sign s) {
        Student st = student(s.studentId);
        return m("id", s.id, "student_id", st.id, "name", st.name, "student_no", st.student_no, "sign_type", s.signType);
    }

    /** The evaluations written about the user, newest first. */
    private List<Object> evaluations(String userId) {
        List<Object> rows = new ArrayList<>();
        List<Eval> list = filter(evaluations, e -> e.toId.equals(userId));
        list.sort(Comparator.comparingLong((Eval e) -> e.time).reversed());
        for (Eval e : list) {
            rows.add(m("level", e.level, "content", e.content, "create_time", e.time));
        }
        return rows;
    }

    /** 1 when the student has evaluated the order, plus 2 when the teacher has. */
    private int evaluated(Order o) {
        int flags = 0;
        for (Eval e : evaluations) {
            if (e.orderId == o.id) {
                flags |= e.fromId.equals(teacherOf(o)) ? 2 : 1;
            }
        }
        return flags;
    }

    /** The paid or finished orders of the course (model 1) or one-to-one price (model 2). */
    private List<Order> students(int courseId, int model) {
        return filter(orders, o -> o.model == model && o.courseId == courseId && (o.status == 2 || o.status == 3));
    }

    /** 0 enrolling, 1 in class, 2 ended. */
    private static int status(Course c) {
        long now = System.currentTimeMillis();
        return now < c.startTime ? 0 : now < c.endTime + 86400000L ? 1 : 2;
    }

    private List<Course> live(String teacherId) {
        return reversed(filter(courses, c -> !c.deleted && c.teacherId.equals(teacherId)));
    }

    private String teacherOf(Order o) {
        return o.model == 1 ? find(courses, String.valueOf(o.courseId)).teacherId : find(vips, String.valueOf(o.courseId)).teacherId;
    }

    private int typeOf(Order o) {
        return o.model == 1 ? find(courses, String.valueOf(o.courseId)).typeId : find(vips, String.valueOf(o.courseId)).typeId;
    }

    private String courseName(Order o) {
        return o.model == 1 ? find(courses, String.valueOf(o.courseId)).courseName : type(typeOf(o)).name;
    }

    private Student student(int id) {
        return find(students, String.valueOf(id));
    }

    private Type type(int id) {
        return find(types, String.valueOf(id));
    }

    /** The type and its ancestors, level 1 first. */
    private List<Type> path(int typeId) {
        List<Type> path = new ArrayList<>();
        for (Type t = type(typeId); t != null; t = type(t.parent)) {
            path.add(0, t);
        }
        return path;
    }

    private List<Object> children(int parent) {
        List<Object> list = new ArrayList<>();
        for (Type t : types) {
            if (t.parent == parent) {
                list.add(m("id", t.id, "name", t.name));
            }
        }
        return list;
    }

    /** The campus, or an empty map. */
    private Map<String, String> campus(String id) {
        List<Map<String, String>> list = filter(campuses, c -> c.get("id").equals(id));
        return list.isEmpty() ? new HashMap<>() : list.get(0);
    }

    /** The city of the campus, or an empty map. */
    private Map<String, String> city(String campusId) {
        List<Map<String, String>> list = filter(cities, c -> c.get("cityId").equals(campus(campusId).get("dictionaryMiAreaCityid")));
        return list.isEmpty() ? new HashMap<>() : list.get(0);
    }

    private String materialType(String id) {
        List<Map<String, String>> list = filter(materialTypes, t -> t.get("id").equals(id));
        return list.isEmpty() ? null : list.get(0).get("name");
    }

    /** The teacher part of the home page that UserRoutes answers, or null. */
    private JsonObject teacher(String userId) throws Exception {
        JsonObject home = call(T + "teacherHomepage", "userId", userId);
        return home == null ? null : home.getAsJsonObject("teacher");
    }

    /** The data of another route's successful answer, or null. */
    private JsonObject call(String path, String... params) throws Exception {
        Backend.Route route = b.routes.get(path);
        Map<String, String> p = new HashMap<>();
        for (int i = 0; i < params.length; i += 2) {
            p.put(params[i], params[i + 1]);
        }
        JsonObject answer = route == null ? null : b.gson.toJsonTree(route.handle(p, new HashMap<>())).getAsJsonObject();
        JsonElement data = answer == null ? null : answer.get("data");
        return data != null && data.isJsonObject() && answer.get("code").getAsInt() == 0 ? data.getAsJsonObject() : null;
    }

    private static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    /** One page of the rows: {page, pages, totalPage, key: rows}; without a page parameter, all rows. */
    private static Map<String, Object> page(Map<String, String> p, String key, List<?> all, int size) {
        int page = p.containsKey("page") ? num(p.get("page")) : 1;
        size = p.containsKey("page") ? size : Math.max(all.size(), 1);
        int from = Math.min(Math.max(page - 1, 0) * size, all.size());
        return m("page", page, "pages", page, "totalPage", (all.size() + size - 1) / size,
                key, new ArrayList<>(all.subList(from, Math.min(from + size, all.size()))));
    }

    private static <R extends Row> R find(List<R> list, String id) {
        int n = num(id);
        for (R r : list) {
            if (r.id == n) {
                return r;
            }
        }
        return null;
    }

    /** The row when it belongs to the teacher. */
    private static <R extends Owned> R mine(List<R> list, String id, String teacherId) {
        R r = find(list, id);
        return r != null && r.teacherId.equals(teacherId) ? r : null;
    }

    private static <X> List<X> filter(List<X> list, Predicate<X> keep) {
        List<X> out = new ArrayList<>();
        for (X x : list) {
            if (keep.test(x)) {
                out.add(x);
            }
        }
        return out;
    }

    private static <X> List<X> reversed(List<X> list) {
        List<X> out = new ArrayList<>(list);
        Collections.reverse(out);
        return out;
    }

    private static int num(String s) {
        return s == null || s.trim().isEmpty() ? 0 : Integer.parseInt(s.trim());
    }

    /** "yyyy-MM-dd" or "yyyy-MM-dd HH:mm" in ms. */
    private static long ms(String time) throws Exception {
        return new SimpleDateFormat(time.trim().length() > 10 ? MINUTE : DAY).parse(time.trim()).getTime();
    }

    private static String fmt(long ms, String pattern) {
        return new SimpleDateFormat(pattern).format(ms);
    }

    private static String html(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** 1200.0 as "1200", 9.9 as "9.9". */
    private static String money(double d) {
        return BigDecimal.valueOf(d).stripTrailingZeros().toPlainString();
    }

    private static Map<String, Object> m(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }
}
