/*
 * Central table of server endpoint addresses for the teacher app. A base address is read once from
 * the JVM system property xsteacher.url, falling back to a built-in default, and each remaining
 * field appends a fixed path under /findteacher/ to it when the class is first initialised. Paths
 * are grouped by server module, such as teacherPort, user, course/management, teacher/withdraw,
 * teacher/password, PersonBase, information, Appraise, studentPort and uploadFile. Callers read
 * the fields directly and add their own parameters.
 */
package com.belvoro.xsteacher.myutils;

 /**
  * All fields are public, static, non-final strings set by static initializers that run in
  * declaration order. URL is declared first, so each later initializer reads its resolved value; a
  * field moved above it and written with the simple name URL would be a compile-time
  * forward-reference error. Because concatenation happens only once, reassigning URL at runtime
  * leaves every derived address pointing at the old host; to target another server, set the
  * xsteacher.url system property before this class is first used.
  */
 public class HttpUrl {

    // 配置域名
    public static String URL=System.getProperty("xsteacher.url", "https://www.api-host.example");

    /**
     * IMG_URL and RANK_IMG_URL end in a slash, unlike the endpoint paths below, so a relative file
     * name can be appended directly without adding a separator.
     */
    public static String IMG_URL = URL+"/findteacher/upload/upload/";
    /**
     * Like IMG_URL this is a directory prefix rather than an endpoint, but under common/images
     * instead of upload/upload.
     */
    public static String RANK_IMG_URL = URL+"/findteacher/common/images/";
    /**
     * Single-file upload endpoint under uploadFile; the multi-file variant moreUpload sits in the
     * same module further down. Every field below follows the same pattern of base plus fixed
     * path, so adding an endpoint means one more concatenation with URL placed after its
     * declaration. toCourse is the one path ending in a question mark, so its callers append the
     * query string straight after it without another separator.
     */
    public static String uploadImage = URL+"/findteacher/uploadFile/upload";

    // Teacher登陆
    public static String logIn = URL+"/findteacher/teacherPort/pwLogin";
    // Teacher手机验证码登陆
    public static String verificationCodeLogIn = URL+"/findteacher/teacherPort/codeLogin";

    // Teacher注册
    public static String register = URL+"/findteacher/teacherPort/tRegister";
    // Teacher注册获取验证码
    public static String registerGetCode = URL+"/findteacher/user/getVercode";
    // Teacher退出
    public static String logOut = URL+"/findteacher/user/logOut";
    // 获取老师等级列表
    public static String getTeacherLevel = URL+"/findteacher/teacherPort/getTeacherLevel";
    // 课程发布列表数据
    public static String issueCourseList = URL+"/findteacher/course/management/issueCourseList";
    // 新增课程
    public static String addCourse = URL+"/findteacher/course/management/addCourse";
    // 删除课程
    public static String deleteCourse = URL+"/findteacher/course/management/deleteCourse";
    // 我的钱包(资金明细)
    public static String myAccountDetailList = URL+"/findteacher/user/detailed/capitalDetailed";
    // 我的钱包
    public static String myAccount = URL+"/findteacher/user/detailed/MyFinance";


    // 忘记密码(获取验证码)
    public static String forgetPwdGetVerificationCode = URL+"/findteacher/user/verifyFindPassword";
    // 忘记密码(设置新密码)
    public static String forgetPwdSetNewPwd = URL+"/findteacher/user/setFindPassword";

    // 我的评价
    public static String myEvaluate = URL + "/findteacher/Appraise/evaluation";
    // 我的个人信息
    public static String personalInfo = URL + "/findteacher/teacherPort/perfectData";
    // 我的学生列表
    public static String myStudentList = URL+"/findteacher/teacherPort/studentList";
    /**
     * 学习资料
     */
    // 学习资料列表
    public static String learningMaterialsList = URL + "/findteacher/PersonBase/selectInformation";
    // 学习资料详情
    public static String learningMaterialsDetails = URL + "/findteacher/PersonBase/Details";

    // 资料学习详情列表
    public static String materialStudyDetails = URL+"/findteacher/information/materialStudyDetails";
    //签到列表
    public static String signInList= URL+"/findteacher/course/management/signInList";
    // 签到=>个别课详情=>老师获取某个学生的课程
    public static String selectByCourses = URL+"/findteacher/course/management/selectByCourses";
    // 课程内容
    public static String classContent = URL+"/findteacher/course/management/classContent";
    // 教师端获取一级课程种类
    public static String getOneCoursesType = URL+"/findteacher/teacherPort/getOneCoursesType";
    // 学习中心获取课程列表三级课程种类
    public static String getCoursesType= URL+"/findteacher/teacherPort/getCoursesType";
    // 获取教师首页数据
    public static String teacherHomepage = URL+"/findteacher/teacherPort/teacherHomepage";
    // 老师休息时间
    public static String teacherRestTime = URL+"/findteacher/teacherPort/teacherRestTime";
    // 绑定老师信息
    public static String modifyCashInfo = URL+"/findteacher/teacher/withdraw/withdrawBound";
    // withdrawAccountInfo 修改账号信息
    public static String modifyAccount = URL+"/findteacher/teacher/withdraw/withdrawAccountInfo";
    // 账号列表
    public static String accountList = URL + "/findteacher/teacher/withdraw/getWithdrawApply";
    // 删除绑定的账号 接口：deleteUserWithdrawAccount
    public static String deleteAccount = URL + "/findteacher/teacher/withdraw/deleteUserWithdrawAccount";


    // teacherWithdraw 老师提现绑定账户
    public static String teacherWithdraw = URL + "/findteacher/teacher/withdraw/teacherWithdraw";
    // cashWithdrawal 老师获取提现绑定信息
    public static String cashWithdrawal = URL + "/findteacher/teacher/withdraw/cashWithdrawal";

    // withdrawNext 创建提现申请
    public static String withdrawNext = URL + "/findteacher/teacher/withdraw/withdrawNext";

    // 去认证信息(提交认证)
    public static String sunmitAuthentication = URL+"/findteacher/teacherPort/autonymAuthentication";
    // 获取老师校区
    public static String getCampus = URL+"/findteacher/user/getCampus";
    // 获取城市列表
    public static String getCityList = URL + "/findteacher/user/pCityA";
    // 老师绑定机构
    public static String bindOrganization = URL + "/findteacher/teacherPort/getOrganization";
    // 订单
    public static String userOrderInfo = URL+"/findteacher/user/orderInfo/userOrderInfo";
    // 某一个订单状态
    public static String orderStatus = URL+"/findteacher/user/orderInfo/orderStatus";
    //我的课程=>一对一=>订单详情
    public static String orderDetail = URL+"/findteacher/user/orderInfo/orderDetail";
    //vip课程表前部分一级课程种类列表
    public static String vipCourseList = URL+"/findteacher/course/management/vipCourseList";
    //vip课程发布第二版（编辑课程）
    public static String editYiCourse = URL+"/findteacher/course/management/editYiCourse";
    //判断学生是否统考
    public static String editState  = URL+"/findteacher/course/management/editState";
    //vip课程发布第二版（创建新课程）
    public static String addYiCourse= URL+"/findteacher/course/management/addYiCourse";
    // 老师被审批的数据
    public static String perfectDatas = URL + "/findteacher/teacherPort/perfectDatas";
    // 学生个人主页
    public static String getStudentPersonalHomepage = URL + "/findteacher/teacherPort/getStudentPersonalHomepage";
    // 学生评分
    public static String selectByStudentScore = URL + "/findteacher/course/management/selectByStudentScore";
    // 学生点击签到后的老师端发布列表
    public static String groupSignInList = URL + "/findteacher/teacherPort/groupSignInList";
    // 签到列表（一对一）
    public static String oneToOneSignInList = URL + "/findteacher/teacherPort/oneToOneSignInList";
    // 学生签到
    public static String studentSign = URL + "/findteacher/teacherPort/studentSign";
    // 学生签到（一对一）
    public static String oneToOneStudentSign = URL + "/findteacher/teacherPort/oneToOneStudentSign";
    //老师端点击签到（一对一和课程签到老师端都在使用）
    public static String teacherSign = URL + "/findteacher/teacherPort/teacherSign";
    // 修改登录密码
    public static String updateLoginPassword = URL + "/findteacher/user/updateLoginPassword";
    // 修改提现密码
    public static String updateWithdrawPassword = URL + "/findteacher/teacher/password/updateWithdrawPassword";
    // 验证提现密码
    public static String verifyWithdrawPassword = URL + "/findteacher/teacher/password/verifyWithdrawPassword";
    // 设置提现密码
    public static String setWithdrawPassword = URL + "/findteacher/teacher/password/setWithdrawPassword";

    // 申请优秀条件
    public static String applyExcellentCondition = URL + "/findteacher/teacherPort/applyExcellentCondition";
    // 多图上传
    public static String moreUpload = URL + "/findteacher/uploadFile/moreUpload";

    // 提交优才教师申请
    public static String applyExcellentTeacher = URL + "/findteacher/teacherPort/applyExcellentTeacher";

    // 获取额外课程类型(来自四级课程)
    public static String selectTeachingInfo = URL + "/findteacher/course/management/selectTeachingInfo";
    // 课排期详细信息列表
    public static String selectcoursesPeriodInfo = URL + "/findteacher/course/management/selectcoursesPeriodInfo";
    // 课排期日期列表
    public static String coursesPeriodDatelist = URL + "/findteacher/course/management/coursesPeriodDatelist";
    // 获取客服信息
    public static String callCenterAccount = URL + "/findteacher/studentPort/callCenterAccount";
    // 提交意见反馈
    public static String feedback = URL + "/findteacher/studentPort/feedback";
    // 查看客服信息
    public static String lookCallCenterAccount = URL + "/findteacher/studentPort/lookCallCenterAccount";
    //学习资料选择
    public static String SelectGenre= URL+ "/findteacher/PersonBase/SelectGenre";
    //提交学习资料数据
    public static String SubmitData = URL+ "/findteacher/PersonBase/SubmitData";
    //修改数据
    public static String updateMaterialStudy = URL+ "/findteacher/PersonBase/updateMaterialStudy";
    //查询详情
    public static String selectDetails = URL+ "/findteacher/PersonBase/selectDetails";
    // 学生评价页面
    public static String selectCourse = URL + "/findteacher/course/management/selectCourse";
    // 老师评论学生
    public static String evaluateStudent = URL + "/findteacher/information/selectCourse";
    // 修改课程时间
    public static String editCourse = URL + "/findteacher/course/management/editCourse";
    // 老师评论
    public static String addEvaluate = URL + "/findteacher/information/addEvaluate";
    // 多对多VIP课程详情
    public static String getCourseListDetailsById = URL + "/findteacher/user/detailed/getCourseListDetailsById";
    // 判断是提现密码是否存在
    public static String judgeIsHavePassword = URL + "/findteacher/teacher/password/judgeIsHavePassword";
    // 推荐课程
    public static String toCourse = URL + "/findteacher/user/detailed/toCourse?";
    // 人脸识别失败后上传截图
    public static String realSignNoPass = URL + "/findteacher/teacherPort/realSignNoPass";
    // 更新APP
    public static String upDataApp = URL + "/findteacher/Appraise/updatedVersion";
    // 老师的课程提成数据
    public static String coursesCommission = URL + "/findteacher/course/management/coursesCommission";
}
