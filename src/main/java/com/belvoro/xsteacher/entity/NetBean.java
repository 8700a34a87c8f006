/*
 * Groups named subclasses of MyBean<T>, each fixing T to one response bean. A named subclass
 * records its type argument in its generic superclass, where reflection can read it; an object
 * created as plain MyBean<T> does not keep it. Adding a new response type means adding one empty
 * subclass here with the right bean. Beans named without an import resolve to this same entity
 * package.
 */
package com.belvoro.xsteacher.entity;

import com.belvoro.xsteacher.entity.accountrelated.AccountRelatedBean;
import com.belvoro.xsteacher.entity.applygoodteacher.ApplicationConditionsListBean;
import com.belvoro.xsteacher.entity.applygoodteacher.MismatchConditionParentBean;
import com.belvoro.xsteacher.entity.campus.CampusListBean;
import com.belvoro.xsteacher.entity.cashaccount.AccountListBean;
import com.belvoro.xsteacher.entity.cashaccount.CashWithDrawBean;
import com.belvoro.xsteacher.entity.cashbinding.CashAccountInfoBean;
import com.belvoro.xsteacher.entity.cashbinding.TeacherWithDrawBean;
import com.belvoro.xsteacher.entity.coursedetails.CourseDetailsBean;
import com.belvoro.xsteacher.entity.customerservicecenter.ServiceInfoListBean;
import com.belvoro.xsteacher.entity.forgetpassword.VerifyVerificationCodeBean;
import com.belvoro.xsteacher.entity.learningmaterial.LearningMaterialsListBean;
import com.belvoro.xsteacher.entity.login.LoginBean;
import com.belvoro.xsteacher.entity.materialofstudy.MaterialListBean;
import com.belvoro.xsteacher.entity.materialofstudy.StudyMaterialBean;
import com.belvoro.xsteacher.entity.materialofstudy.StudyMaterialDetailParentBean;
import com.belvoro.xsteacher.entity.mine.AttendanceListBean;
import com.belvoro.xsteacher.entity.mine.CourseContentBean;
import com.belvoro.xsteacher.entity.mine.MyStudentListBean;
import com.belvoro.xsteacher.entity.mine.PrimaryClassificationBean;
import com.belvoro.xsteacher.entity.mine.SelectByCourseBean;
import com.belvoro.xsteacher.entity.mine.TwoLevelClassificationBean;
import com.belvoro.xsteacher.entity.multipicture.multipictureBean;
import com.belvoro.xsteacher.entity.myaccount.DetailedListBean;
import com.belvoro.xsteacher.entity.myaccount.MyCountBean;
import com.belvoro.xsteacher.entity.myevaluate.EvaluateListBean;
import com.belvoro.xsteacher.entity.personalcenter.TeacherHomePageBean;
import com.belvoro.xsteacher.entity.publishcourse.CourseBean;
import com.belvoro.xsteacher.entity.realnameauthentication.AuthenticationInformationBean;
import com.belvoro.xsteacher.entity.signinsignout.BanZuListBean;
import com.belvoro.xsteacher.entity.signinsignout.SignStudentListBean;
import com.belvoro.xsteacher.entity.studentinfo.EvaluateForStudentBean;
import com.belvoro.xsteacher.entity.studentinfo.StudentHomePageBean;
import com.belvoro.xsteacher.entity.studentscore.StudentScoreListBean;
import com.belvoro.xsteacher.entity.tixianpwd.VerificationAccountPwdBean;
import com.belvoro.xsteacher.entity.verified.CityListBean;
import com.belvoro.xsteacher.entity.verified.OrganizationListBean;

public class NetBean {

    /**
     * Binds LoginBean as the payload type.
     */
    public static class LoginEntity extends MyBean<LoginBean> {//登录登出

    }

    /**
     * The payload is EmptyResultBean, not the separate EmptyResult class.
     */
    public static class EmptyResultEntity extends MyBean<EmptyResultBean> {

    }

    public static class MyEvaluateEntity extends MyBean<EvaluateListBean> {//老师评价陌生人评价

    }

    public static class MyCountEntity extends MyBean<MyCountBean> {//我的账户

    }

    public static class VerifyVerificationCodeEntity extends MyBean<VerifyVerificationCodeBean> {//验证验证码是否错误

    }

    /**
     * The fully qualified name picks the teacherLevel package's TeacherLevelArrayBean, not the
     * same-named class in this package.
     */
    public static class TeacherLevelEntity extends MyBean<com.belvoro.xsteacher.entity.teacherLevel.TeacherLevelArrayBean>{

    }

    public static class DetailedListEntity extends MyBean<DetailedListBean>{//账户明细

    }

    public static class MyStudentListEntity extends MyBean<MyStudentListBean>{//我的学生

    }

    public static class LearningMaterialsListEntity extends MyBean<LearningMaterialsListBean>{//上传课件

    }

    public static class CourseContentEntity extends MyBean<CourseContentBean>{//课程内容

    }

    public static class AttendanceListEntity extends MyBean<AttendanceListBean>{//签到

    }

    public static class SelectByCourseEntity extends MyBean<SelectByCourseBean>{//学习资料根据课程搜索


    }

    public static class PrimaryClassificationEntity extends MyBean<PrimaryClassificationBean>{//获取一级分类

    }


    public static class TwoLevelClassificationEntity extends MyBean<TwoLevelClassificationBean>{//获取二级分类

    }

    public static class TeacherHomePageEntity extends MyBean<TeacherHomePageBean>{//老师个人主页

    }

    /**
     * A fully qualified name picks the class from that package instead of needing an import.
     */
    public static class IssueCourseListEntity extends MyBean<com.belvoro.xsteacher.entity.publishcourse.IssueCourseListBean>{//发布课程

    }

    public static class CashAccountInfoEntity extends MyBean<CashAccountInfoBean>{//提现账户信息

    }

    public static class UserOrderInfoEntity extends MyBean<com.belvoro.xsteacher.entity.courselist.UserOrderInfoBean>{// 用户订单信息

    }

    /**
     * OrderDetailsBean has no import, so it comes from this package.
     */
    public static class OrderDetailsEntity extends MyBean<OrderDetailsBean>{// 订单详情

    }

    public static class AccountListEntity extends MyBean<AccountListBean>{// 账户明细列表

    }

    public static class TeacherWithDrawEntity extends MyBean<TeacherWithDrawBean>{//老师提现

    }

    public static class CashWithDrawEntity extends MyBean<CashWithDrawBean>{//银行卡提现列表

    }

    public static class CampusListEntity extends MyBean<CampusListBean>{//校区列表

    }

    public static class CityListEntity extends MyBean<CityListBean>{//实名认证城市列表

    }

    public static class OrganizationEntity extends MyBean<OrganizationListBean>{//实名认证机构列表

    }

    /**
     * The qualified name picks the bean from the onetoonecost package.
     */
    public static class VipCourseListEntity extends MyBean<com.belvoro.xsteacher.entity.onetoonecost.VipCourseListBean>{//vip1对1获取课程种类

    }

    public static class PersonalInfoEntity extends MyBean<PersonalInfoBean>{//获取学校和预约课程

    }

    public static class StudentHomePageEntity extends MyBean<StudentHomePageBean>{//学生主页

    }

    public static class StudentScoreEntity extends MyBean<StudentScoreListBean>{//学生成绩

    }

    public static class BanZuListEntity extends MyBean<BanZuListBean>{//班组列表

    }

    public static class SignStudentListEntity extends MyBean<SignStudentListBean>{//签到页面获取学生列表

    }

    public static class ApplicationConditionsListEntity extends MyBean<ApplicationConditionsListBean>{//申请优秀教师条件

    }

    /**
     * The payload class name multipictureBean is used exactly as declared.
     */
    public static class MultiPictureEntity extends MyBean<multipictureBean>{//多图上传

    }

    public static class MismatchConditionParentEntity extends MyBean<MismatchConditionParentBean>{//申请老师条件不匹配details

    }


    public static class ServiceInfoEntity extends MyBean<ServiceInfoListBean> {//客服中心接口

    }

    public static class AccountRelatedEntity extends MyBean<AccountRelatedBean> {//账户与安全

    }

    public static class MaterialEntity extends MyBean<MaterialListBean> {//老师学习资料

    }

    public static class StudyMaterialEntity extends MyBean<StudyMaterialBean> {//学习资料

    }

    public static class StudyMaterialDetailEntity extends MyBean<StudyMaterialDetailParentBean> {//学习资料details

    }

    public static class CourseEntity extends MyBean<CourseBean> {//发布课程

    }

    public static class EvaluateForStudentEntity extends MyBean<EvaluateForStudentBean> {//评价学生

    }


    /**
     * UpdateApkBean is resolved from this package.
     */
    public static class UpdateApkEntity extends MyBean<UpdateApkBean> {//app更新

    }

    public static class CourseDetailsEntity extends MyBean<CourseDetailsBean> {//课程详情

    }

    public static class VerificationAccountPwdEntity extends MyBean<VerificationAccountPwdBean> {//验证提现密码

    }


    /**
     * Although the entity is named for account user info, it binds AuthenticationInformationBean.
     */
    public static class VerificationAccountUserInfoEntity extends MyBean<AuthenticationInformationBean> {//认证详情

    }

    /**
     * CourseTimeEntity and CoursePeriodDateEntity bind different beans, CourseTimeEntityBean and
     * CoursePeriodDateBean.
     */
    public static class CourseTimeEntity extends MyBean<CourseTimeEntityBean> {//课程

    }

    public static class CoursePeriodDateEntity extends MyBean<CoursePeriodDateBean> {//课程

    }

    /**
     * QueryCostBean, from this package, carries only coursesCode.
     */
    public static class QueryCostEntity extends MyBean<QueryCostBean> {//课时详情

    }
}
