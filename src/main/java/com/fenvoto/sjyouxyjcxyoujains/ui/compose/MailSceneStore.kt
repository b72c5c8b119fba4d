/*
 * Keeps a fixed catalogue of email scene templates in memory and answers lookups against it by
 * string key. The single shared state is the items list inside the singleton, filled once on first
 * access and never changed afterward. findById reads that list by scanning it in declaration
 * order, so callers need no setup step before calling it. Each entry carries its key, display
 * texts, an image resource and sample subject and body strings, and the key is the only field
 * lookup depends on.
 */
package com.fenvoto.sjyouxyjcxyoujains.ui.compose

import com.fenvoto.sjyouxyjcxyoujains.R

/**
 * As a Kotlin object, it is initialised through JVM class loading, so the list is built exactly
 * once even if several threads reach it at the same time. The eight ids in the list are all
 * distinct, so each valid key matches exactly one entry. If an entry is added with a duplicate id,
 * the entry declared later can never be returned.
 */
object MailSceneStore {
    /**
     * The list is built once, when the object is first accessed, and is exposed as a read-only
     * List. Each entry pairs a display title (title plus subtitle) with a subject line and a
     * body. Text in square brackets is a placeholder for the user to replace. Inside brackets,
     * text after "如" shows a sample filling. Body lines are joined with "\n" so each template
     * keeps its own line breaks. Changing an id breaks any caller that stored or passed the old
     * value to findById. Editing sceneName or the template text does not affect lookup.
     */
    val items: List<MailSceneItem> = listOf(
        MailSceneItem(
            id = "job_application",
            title = "【求职申请】",
            subtitle = "（应届生/跨行）",
            sceneName = "求职申请",
            sceneImageRes = R.drawable.sym_cachednoon,
            subjectExample = "应聘[岗位名称] - [你的姓名] - [毕业院校/相关经验关键词]",
            bodyExample = "尊敬的[HR姓名/招聘负责人]：\n" +
                "您好！我在[招聘渠道，如“公司官网/猎聘”]看到贵司[岗位名称]的招聘信息，非常认同贵司[提及公司亮点，如“用户至上的产品理念/在XX领域的创新实践”]，特申请该职位。\n" +
                "我是[你的学历背景，如“XX大学市场营销专业2026届应届生”]，在校期间主导过[具体项目，如“校园公众号从0到1搭建，3个月涨粉5000+”]，擅长[核心技能，如“内容策划/数据分析/短视频剪辑”]。附件是我的简历，其中包含[补充亮点，如“实习期间参与的XX品牌 campaign 数据（转化率提升20%）”]，期待有机会进一步沟通。\n" +
                "感谢您的时间！如需更多信息，可随时联系我：[电话/微信]。\n" +
                "祝工作顺利！\n" +
                "[你的姓名]\n" +
                "[日期]"
        ),
        MailSceneItem(
            id = "interview_thanks",
            title = "【面试后感谢】",
            subtitle = "（强化印象）",
            sceneName = "面试后感谢",
            sceneImageRes = R.drawable.sym_rustybrook,
            subjectExample = "感谢[面试官姓名]今天的面试 - [岗位名称] - [你的姓名]",
            bodyExample = "尊敬的[面试官姓名]：\n" +
                "您好！感谢您今天抽出时间与我沟通[岗位名称]的面试，您的专业分享让我对贵司[具体业务/团队文化]有了更深入的理解，也更坚定了我加入的意愿。\n" +
                "面试中您提到的[具体话题，如“用户增长的核心痛点/跨部门协作的挑战”]，我后续整理了几点想法（见附件），希望能对团队有所参考。如果有任何其他需要补充的信息，请随时告知。\n" +
                "再次感谢您的指导！期待能有机会成为团队一员。\n" +
                "顺颂商祺！\n" +
                "[你的姓名]\n" +
                "[电话]"
        ),
        MailSceneItem(
            id = "client_followup",
            title = "【客户跟进】",
            subtitle = "（未回复的提案/合作）",
            sceneName = "客户跟进",
            sceneImageRes = R.drawable.sym_macrobuffalo,
            subjectExample = "关于[项目名称]的合作跟进 - [你的姓名]@[公司名]",
            bodyExample = "尊敬的[客户姓名]：\n" +
                "您好！我是[你的公司]的[你的姓名]，上周[具体日期]给您发送过[提案/方案]（附件再次附上），主要关于[项目核心价值，如“帮贵司降低30%供应链成本”]。\n" +
                "考虑到您可能忙碌，特意简短跟进：如果您对方案有任何疑问（如预算/ timeline / 落地细节），我可以随时安排15分钟电话沟通，为您解答。\n" +
                "期待您的反馈，祝近期工作顺利！\n" +
                "[你的姓名]\n" +
                "[职位] | [公司]\n" +
                "[电话] | [邮箱]"
        ),
        MailSceneItem(
            id = "meeting_invite",
            title = "【会议邀约】",
            subtitle = "（跨部门/外部合作）",
            sceneName = "会议邀约",
            sceneImageRes = R.drawable.sym_dustytemple,
            subjectExample = "邀请参加[会议主题] - [日期] [时间] @ [地点/线上链接]",
            bodyExample = "各位同事/合作伙伴：\n" +
                "为推进[项目名称，如“产品上线”]，组织本次会议讨论[核心议题，如“功能优先级/资源协调/风险预案”]。\n" +
                "时间：[具体日期] [开始时间]-[结束时间]（例：2024/5/20 14:00-15:30）\n" +
                "地点：[线下会议室/线上Zoom链接，附会议号]\n" +
                "参会人：[列出关键参会者，如“产品部张经理、技术部李工、客户代表王总”]\n" +
                "议程：\n" +
                "项目当前进展同步（10分钟）\n" +
                "待决策事项讨论（40分钟）\n" +
                "下一步行动分配（10分钟）\n" +
                "请于[截止日期，如“本周三前”]回复是否参会，如有临时变动，可随时联系我调整。\n" +
                "谢谢配合！\n" +
                "[你的姓名]\n" +
                "[联系方式]"
        ),
        MailSceneItem(
            id = "leave_request",
            title = "【请假申请】",
            subtitle = "（事假/病假）",
            sceneName = "请假申请",
            sceneImageRes = R.drawable.sym_cheerpatio,
            subjectExample = "请假申请 - [你的姓名] - [请假日期范围]",
            bodyExample = "尊敬的[直属领导姓名]：\n" +
                "您好！因[请假原因，如“家中老人突发疾病需陪同就医/本人感冒发烧需休息”]，需申请自[开始日期]至[结束日期]共[X]天事假/病假。\n" +
                "请假期间，我的工作已与[同事姓名]做好交接，紧急事项可联系[同事电话]，或随时找我沟通（我会保持手机畅通）。\n" +
                "恳请批准！如需补充材料（如病假条），我可在返岗后第一时间提交。\n" +
                "祝好！\n" +
                "[你的姓名]\n" +
                "[部门] | [日期]"
        ),
        MailSceneItem(
            id = "project_report",
            title = "【项目进度汇报】",
            subtitle = "（周报/里程碑）",
            sceneName = "项目进展汇报",
            sceneImageRes = R.drawable.sym_sharpstar,
            subjectExample = "[项目名称]进度汇报 - [日期]（例：XX系统开发进度 - 2026/5/16）",
            bodyExample = "尊敬的[领导/项目组]：\n" +
            "以下是[项目名称]截至今日的进展汇总：\n" +
            "已完成：\n" +
            "[具体成果1，如“完成用户端UI设计，已通过评审”]\n" +
            "[具体成果2，如“后端接口开发完成80%，剩余20%预计下周三交付”]\n" +
            "风险/待解决：\n" +
            "[问题1，如“第三方支付接口延迟，需协调对方技术对接”] → 已联系[对接人]，预计[解决时间]\n" +
            "[问题2，如“测试环境服务器不足”] → 已申请扩容，等待IT部门审批\n" +
            "下周计划：\n" +
            "[目标1，如“启动用户验收测试（UAT）”]\n" +
            "[目标2，如“输出最终上线方案”]\n" +
            "附件为详细数据报表，如有疑问，欢迎随时沟通！\n" +
            "[你的姓名]\n" +
            "[项目负责人]"
        ),
        MailSceneItem(
            id = "complaint_handling",
            title = "【投诉处理】",
            subtitle = "（客户不满/售后）",
            sceneName = "投诉处理",
            sceneImageRes = R.drawable.sym_wetrain,
            subjectExample = "关于[订单号/问题描述]的处理反馈 - [你的姓名]@[公司客服]",
            bodyExample = "尊敬的[客户姓名]：\n" +
                "您好！我是[公司]的客服[你的姓名]，非常抱歉给您带来[具体问题，如“快递延迟/产品质量不符”]的不佳体验，我们对此高度重视！\n" +
                "针对您反馈的问题，已第一时间[处理动作，如“联系物流核实/安排补发新品/启动退款流程”]，预计[解决时间，如“24小时内完成退款/3天内送达新货”]。为表歉意，我们将为您提供[补偿方案，如“50元无门槛优惠券/下次订单9折优惠”]，券码已发送至您的账户。\n" +
                "如有其他需求，可随时拨打客服热线[电话]，我们会全程跟进直至您满意。\n" +
                "再次致歉，感谢您的理解与支持！\n" +
                "[你的姓名]\n" +
                "[客服部门] | [公司全称]"
        ),
        MailSceneItem(
            id = "resignation_notice",
            title = "【离职通知】",
            subtitle = "（正式/得体）",
            sceneName = "离职通知",
            sceneImageRes = R.drawable.sym_fastpath,
            subjectExample = "离职通知 - [你的姓名] - [部门]",
            bodyExample = "尊敬的[直属领导/HR]：\n" +
                "您好！经过慎重考虑，我决定辞去目前在[公司名][部门]担任的[岗位名称]一职，计划于[最后工作日，如“2026年6月30日”]正式离职。\n" +
                "在职期间，感谢公司和领导给予的机会与信任，让我参与了[关键项目/成长经历，如“XX产品从0到1的上线”]，这段经历对我职业发展意义重大。\n" +
                "我会认真完成离职前的所有工作交接（已整理《交接清单》见附件），确保不影响团队正常运转。如有需要，离职后仍可协助处理遗留问题。\n" +
                "祝愿公司业务蒸蒸日上，团队越来越好！\n" +
                "[你的姓名]\n" +
                "[日期]"
        )
    )

    /**
     * Returns the entry whose id equals the argument, or null when nothing matches. Matching uses
     * the == operator, so case, whitespace and characters must all be exactly the same:
     * "leave_request" finds the fifth entry, while "Leave_Request" or " leave_request" returns
     * null. Every id in the list is a non-null string literal, so a null argument never matches
     * and also yields null. Callers must therefore handle a null result both for unknown keys and
     * for a missing key.
     */
    fun findById(id: String?): MailSceneItem? {
        // firstOrNull walks the list from the start and stops at the first hit. For
        // "project_report" it checks six entries and returns the sixth. An unknown key makes it
        // check all eight before returning null. Because the scan follows declaration order,
        // reordering items changes which entry wins only when ids are duplicated. With the current
        // distinct ids, reordering does not change any lookup result.
        return items.firstOrNull { it.id == id }
    }
}
