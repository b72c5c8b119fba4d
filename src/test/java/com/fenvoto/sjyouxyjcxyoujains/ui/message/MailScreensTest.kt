/*
 * Exercises the mail screens under Robolectric against the GreenMail server from MailTestServer,
 * opening each fragment inside FragmentContainActivity through the intent_fragment_name extra.
 * setUp initialises the account, cache, draft and star stores with the application, starts the
 * server and adds the test account; tearDown stops the server. Results are checked on screen and
 * on the server side, either by fetching folders through MailServerStore or by delivering and
 * reading messages through GreenMail. Work that finishes off the main thread is awaited with
 * until, which idles the main looper between polls.
 */
package com.fenvoto.sjyouxyjcxyoujains.ui.message

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fenvoto.sjyouxyjcxyoujains.R
import com.fenvoto.sjyouxyjcxyoujains.store.MailAccountItem
import com.fenvoto.sjyouxyjcxyoujains.store.MailAccountStore
import com.fenvoto.sjyouxyjcxyoujains.store.MailCacheStore
import com.fenvoto.sjyouxyjcxyoujains.store.MailDraftStore
import com.fenvoto.sjyouxyjcxyoujains.store.MailFolderKind.INBOX
import com.fenvoto.sjyouxyjcxyoujains.store.MailServerStore
import com.fenvoto.sjyouxyjcxyoujains.store.MailStarStore
import com.fenvoto.sjyouxyjcxyoujains.store.MailTestServer
import com.fenvoto.sjyouxyjcxyoujains.store.fetchFolder
import com.fenvoto.sjyouxyjcxyoujains.store.fetchMailDetailItem
import com.fenvoto.sjyouxyjcxyoujains.ui.compose.MailProviderSelectFragment
import com.icegreen.greenmail.util.GreenMailUtil
import com.pelbenor.uibase.base.FragmentContainActivity
import jakarta.mail.internet.MimeMultipart
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import kotlin.reflect.KClass

/** The mail screens against MailTestServer, each opened in FragmentContainActivity as its callers open it. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(qualifiers = "w400dp-h1000dp") // room for every row
class MailScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new instance for each test method, so each test gets its own server,
     * preloaded from the mailbox directory named in MailTestServer.create.
     */
    private val server = MailTestServer.create()
    private lateinit var account: MailAccountItem

    @Before fun setUp() {
        listOf(MailAccountStore::init, MailCacheStore::init, MailDraftStore::init, MailStarStore::init).forEach { it(app) }
        server.start()
        // Binds the GreenMail user's address and auth code, so every test starts with one account;
        // a test that needs none removes it first.
        account = MailAccountStore.addAccount(MailTestServer.EMAIL, MailTestServer.CODE, "Me")
    }

    @After fun tearDown() = server.stop()

    private fun open(intent: Intent): Activity = Robolectric.buildActivity(FragmentContainActivity::class.java, intent).setup().get()
    /**
     * Builds the container intent that names the fragment class, and packs the given pairs into a
     * Bundle of extras next to that name.
     */
    private fun open(cls: KClass<*>, vararg extras: Pair<String, Any?>) =
        open(Intent(app, FragmentContainActivity::class.java).putExtra("intent_fragment_name", cls.java.name).putExtras(bundleOf(*extras)))
    /**
     * Pops the intent that the given activity last started and opens it, following one navigation
     * step.
     */
    private fun next(from: Activity) = open(shadowOf(from).nextStartedActivity)
    /**
     * Polls cond for up to 15 seconds and fails the check once time runs out. Each failed round
     * idles the main looper and sleeps 20 ms, so background fetches can post their results.
     */
    private fun until(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!cond()) { check(System.currentTimeMillis() < end); shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }
    /**
     * Sleeps 510 ms before each click, so two clicks in a row are always more than half a second
     * apart. It then idles the main looper so work posted by the click runs.
     */
    private fun Activity.click(id: Int) { Thread.sleep(510); findViewById<View>(id).performClick(); shadowOf(Looper.getMainLooper()).idle() }
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.type(id: Int, s: String) = findViewById<EditText>(id).setText(s)
    /**
     * Reads the given view's text from each attached row and skips rows without that view. Only
     * rows laid out on screen count, which is why the class asks for a tall screen.
     */
    private fun RecyclerView.texts(id: Int = R.id.tvSubject) = (0 until childCount).mapNotNull { getChildAt(it).findViewById<TextView>(id)?.text?.toString() }
    /**
     * Reads the inbox straight from the server through the store and throws if the fetch fails.
     */
    private fun inbox() = runBlocking { MailServerStore.fetchFolder(account, INBOX).getOrThrow() }
    /**
     * Opens the folder popup from the tab and clicks the given row in the latest popup window.
     */
    private fun popup(tab: Activity, row: Int) { tab.click(R.id.tabFolder); shadowOf(app).latestPopupWindow.contentView.findViewById<View>(row).performClick() }
    /**
     * Reads SwipeRefreshLayout's private listener field by reflection and calls it, as a finished
     * pull gesture would, without simulating the drag.
     */
    private fun pullToRefresh(tab: Activity) = (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        .get(tab.findViewById(R.id.swipeRefresh)) as SwipeRefreshLayout.OnRefreshListener).onRefresh()

    @Test fun bindAMailboxNeedsTheAgreementAndTheRightAuthCode() {
        // Starts with no account, so the bind flow's outcome is the only account that can appear.
        MailAccountStore.removeAccount(account.id)
        val select = open(MailProviderSelectFragment::class)
        val rows = select.findViewById<RecyclerView>(R.id.recyclerProviders)
        // Five providers are listed; the last one, at index 4, is the one whose name is asserted
        // and clicked.
        until { rows.childCount == 5 }
        assertEquals("其他邮箱", rows.texts(R.id.tvName).last())
        rows.getChildAt(4).performClick()
        // The bind screen is started for a result, so its intent comes from
        // nextStartedActivityForResult rather than nextStartedActivity.
        val bindIntent = shadowOf(select).nextStartedActivityForResult.intent
        val bind = open(bindIntent)
        fun submit(code: String) { bind.type(R.id.etEmail, MailTestServer.EMAIL); bind.type(R.id.etAuthCode, code); bind.click(R.id.btnSubmit) }
        submit(MailTestServer.CODE)
        // With the agreement unticked, submitting even the right code only shows the agreement
        // toast and adds no account.
        assertEquals(listOf("请先阅读并勾选同意协议", 0), listOf(ShadowToast.getTextOfLatestToast(), MailAccountStore.getAccounts().size))
        bind.findViewById<CheckBox>(R.id.cbAgreement).isChecked = true
        submit("wrong")
        // With the agreement ticked, a wrong code is refused by the server, and the failure is
        // reported by toast.
        until { ShadowToast.getTextOfLatestToast() == "邮箱账号或授权码不正确，请重新检查" }
        // A screen closed while its check runs is left alone by that check.
        val closed = Robolectric.buildActivity(FragmentContainActivity::class.java, bindIntent).setup()
        closed.get().apply { findViewById<CheckBox>(R.id.cbAgreement).isChecked = true; type(R.id.etEmail, MailTestServer.EMAIL); type(R.id.etAuthCode, MailTestServer.CODE); click(R.id.btnSubmit) }
        closed.pause().stop().destroy()
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(0, MailAccountStore.getAccounts().size)
        // The first screen, still open, binds with the right code and finishes, and the new
        // account becomes the active one.
        submit(MailTestServer.CODE)
        until { bind.isFinishing }
        assertEquals(MailTestServer.EMAIL, MailAccountStore.getActiveAccount()!!.email)
    }

    @Test fun mailTabListsFiltersRefreshesSwitchesFoldersAndOpensTemplates() {
        // Fetching the detail of Lunch on Friday before the tab opens leaves it read, so the
        // unread filter below shows only Quarterly report.
        runBlocking { MailServerStore.fetchMailDetailItem(account, INBOX, inbox().single { it.subject == "Lunch on Friday" }.uid) }
        val tab = open(MailCenterFragment::class)
        val list = tab.findViewById<RecyclerView>(R.id.recyclerView)
        until { list.texts() == listOf("Quarterly report", "Lunch on Friday") }
        tab.click(R.id.tabUnread)
        until { list.texts() == listOf("Quarterly report") }
        // Delivers a new message straight into the user's server mailbox; the tab shows it only
        // after a refresh.
        server.userManager.getUserByEmail(MailTestServer.EMAIL).deliver(GreenMailUtil.newMimeMessage("From: dave@example.test\nSubject: Fresh news\n\nhi"))
        pullToRefresh(tab)
        until { list.texts().contains("Fresh news") }
        popup(tab, R.id.rowSent)
        // Switching to Sent replaces the inbox rows with the single preloaded sent message, and
        // the folder label follows.
        until { list.texts() == listOf("Trip plans") }
        assertEquals("已发送", tab.text(R.id.tvFolderLabel))
        // Pull to refresh on Starred keeps the starred list, not the inbox.
        MailStarStore.saveStarredMessage(inbox().single { it.subject == "Lunch on Friday" })
        popup(tab, R.id.rowStarred)
        until { list.texts() == listOf("Lunch on Friday") }
        pullToRefresh(tab)
        // Idles for a fixed second instead of polling, because the expectation is that nothing
        // changes.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(listOf("Lunch on Friday"), list.texts())
        // A scene template from the tab opens and starts a mail from its text.
        tab.findViewById<RecyclerView>(R.id.listview).getChildAt(0).performClick()
        val scene = next(tab)
        assertEquals("求职申请", scene.text(R.id.tvTitle))
        scene.click(R.id.btnCompose)
        assertTrue(next(scene).text(R.id.etSubject).startsWith("应聘[岗位名称]"))
        // A tab whose load fails shows its empty state, not the previous tab's mail.
        server.stop()
        popup(tab, R.id.rowTrash)
        until { tab.findViewById<View>(R.id.emptyView).visibility == View.VISIBLE }
        assertEquals(listOf("已删除", "0"), listOf(tab.text(R.id.tvFolderLabel), list.adapter!!.itemCount.toString()))
    }

    @Test fun readerShowsTheBodyStarsRepliesForwardsAndDeletes() {
        val lunch = inbox().single { it.subject == "Lunch on Friday" }
        // The viewer reads the message uid, account id, subject and folder from these extras.
        val viewer = open(MailViewerFragment::class, "email_uid" to lunch.uid, "email_account_id" to account.id,
            "email_subject" to lunch.subject, "email_folder_type" to "INBOX")
        val web = shadowOf(viewer.findViewById<WebView>(R.id.webView))
        // The body reaches the WebView through loadDataWithBaseURL once the fetch completes, so
        // the test waits for that call.
        until { web.lastLoadDataWithBaseURL != null }
        assertTrue(web.lastLoadDataWithBaseURL.data.contains("Shall we meet at noon?"))
        // Star toggles: the first click stars the message in MailStarStore, and the second removes
        // it, leaving the account's starred list empty.
        viewer.click(R.id.btnStar)
        assertTrue(MailStarStore.isStarred(account.id, lunch.uid))
        viewer.click(R.id.btnStar)
        assertTrue(MailStarStore.getStarredMessages(account.id).isEmpty())
        viewer.click(R.id.btnReply)
        val reply = next(viewer)
        // Reply fills the recipient from the sender, prefixes the subject and shows the quoted
        // original section.
        assertEquals(listOf("alice@example.test", "回复：Lunch on Friday", View.VISIBLE),
            listOf(reply.text(R.id.etTo), reply.text(R.id.etSubject), reply.findViewById<View>(R.id.groupOriginalSection).visibility))
        viewer.click(R.id.btnForward)
        val forward = next(viewer)
        // Forward keeps the prefixed subject but leaves the recipient empty.
        assertEquals(listOf("", "转发：Lunch on Friday"), listOf(forward.text(R.id.etTo), forward.text(R.id.etSubject)))
        viewer.click(R.id.btnDelete)
        // btnLeft on the confirm dialog carries out the delete; the viewer finishes and the server
        // inbox keeps only the other message.
        ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(R.id.btnLeft).performClick()
        until { viewer.isFinishing }
        assertEquals(listOf("Quarterly report"), inbox().map { it.subject })
        // A plain-text body shows its angle brackets and ampersands as text.
        server.userManager.getUserByEmail(MailTestServer.EMAIL).deliver(GreenMailUtil.newMimeMessage("From: bob@example.test\nSubject: Sums\n\nif a<b && c>d"))
        val sums = open(MailViewerFragment::class, "email_uid" to inbox().single { it.subject == "Sums" }.uid, "email_account_id" to account.id, "email_folder_type" to "INBOX")
        val sumsWeb = shadowOf(sums.findViewById<WebView>(R.id.webView))
        until { sumsWeb.lastLoadDataWithBaseURL != null }
        // The plain-text body is HTML-escaped before loading, so <, > and & appear as entities in
        // the page data.
        assertTrue(sumsWeb.lastLoadDataWithBaseURL.data.contains("if a&lt;b &amp;&amp; c&gt;d"))
    }

    @Test fun composeSendsWithAnAttachmentAndADraftReopens() {
        // compose_mode "new" opens an empty editor for the account.
        val editor = open(MailEditorFragment::class, "compose_account_id" to account.id, "compose_mode" to "new")
        editor.type(R.id.etTo, "carol@example.test"); editor.type(R.id.etSubject, "Hello Carol"); editor.type(R.id.etBody, "Hi!")
        editor.click(R.id.btnPickFile)
        val file = File(app.cacheDir, "notes.txt").apply { writeText("see you") }
        // Answers the editor's file picker request with a file Uri, as a picker returning a chosen
        // file would.
        shadowOf(editor).receiveResult(shadowOf(editor).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        assertEquals("notes.txt", editor.text(R.id.tvFileName))
        editor.click(R.id.btnSaveDraft)
        // The saved draft is the account's only one, and opening it in draft mode refills
        // recipient, subject and body.
        val draft = open(MailEditorFragment::class, "compose_account_id" to account.id, "compose_mode" to "draft",
            "compose_draft_id" to MailDraftStore.getDrafts(account.id).single().id)
        assertEquals(listOf("carol@example.test", "Hello Carol", "Hi!"), listOf(R.id.etTo, R.id.etSubject, R.id.etBody).map { draft.text(it) })
        // Sending from the first editor finishes it, and the server then holds exactly one message
        // to Carol.
        editor.click(R.id.btnSend)
        until { editor.isFinishing }
        val got = server.findReceivedMessages({ it.email == "carol@example.test" }, { true }).toList().single()
        // Part 1 of the multipart message carries the attachment's name and content. The draft
        // list is empty after sending.
        val part = (got.content as MimeMultipart).getBodyPart(1)
        assertEquals(listOf("Hello Carol", "notes.txt", "see you", 0), listOf(got.subject, part.fileName, part.inputStream.readBytes().decodeToString(), MailDraftStore.getDrafts(account.id).size))
    }

    @Test fun searchFindsBySubjectAndSender() {
        // An account without a spam folder still searches its other folders.
        server.managers.imapHostManager.deleteMailbox(server.userManager.getUserByEmail(MailTestServer.EMAIL), "Junk")
        val search = open(MailLookupFragment::class)
        val list = search.findViewById<RecyclerView>(R.id.recyclerView)
        // One query matches a subject and the other a sender's address; each is submitted through
        // the keyboard's search action.
        for ((query, subject) in listOf("trip" to "Trip plans", "alice" to "Lunch on Friday")) {
            search.type(R.id.etSearch, query)
            search.findViewById<EditText>(R.id.etSearch).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            until { list.texts() == listOf(subject) }
        }
    }

    @Test fun manageMarksStarsAndDeletesSeveral() {
        // Puts the current server inbox into MailCacheStore before the manage screen opens.
        MailCacheStore.saveMessages(account.id, INBOX, inbox())
        MailManageFragment.start(app, "INBOX")
        val manage = open(shadowOf(app).nextStartedActivity)
        val list = manage.findViewById<RecyclerView>(R.id.rvManage)
        until { list.childCount == 3 }
        // After the right title-bar button is clicked, the title counts two selected.
        manage.click(com.pelbenor.uibase.R.id.customRightFl)
        assertEquals("已选择 2 封", manage.findViewById<TextView>(com.pelbenor.uibase.R.id.tvTitle).text.toString())
        // Opens the mark dialog and picks one of its rows.
        fun mark(row: Int) { manage.click(R.id.tvMark); ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(row).performClick() }
        mark(R.id.tvMarkRead)
        // Marking as read clears the selection to zero, and the server then reports every inbox
        // message as read.
        until { manage.findViewById<TextView>(com.pelbenor.uibase.R.id.tvTitle).text.toString() == "已选择 0 封" }
        assertTrue(inbox().all { it.isRead })
        // Selecting only the first row and starring it adds exactly one starred message.
        list.getChildAt(0).performClick()
        mark(R.id.tvAddStar)
        assertEquals(1, MailStarStore.getStarredMessages(account.id).size)
        // Selecting again and deleting empties the server inbox once the success toast shows.
        manage.click(com.pelbenor.uibase.R.id.customRightFl)
        manage.click(R.id.tvDelete)
        until { ShadowToast.getTextOfLatestToast() == "删除成功" }
        assertTrue(inbox().isEmpty())
    }

    @Test fun accountManagementSwitchesAddsAndLogsOut() {
        // A second account, added directly to the store, gives the list two rows.
        val other = MailAccountStore.addAccount("other@example.test", "x", "Other")
        MailAccountManageFragment.start(app)
        val manage = open(shadowOf(app).nextStartedActivity)
        val list = manage.findViewById<RecyclerView>(R.id.rvAccounts)
        until { list.childCount == 2 }
        // Clicking the second row makes that account current.
        list.getChildAt(1).performClick()
        assertEquals(other.email, manage.text(R.id.tvCurrentEmail))
        manage.click(R.id.btnAddAccount)
        // Adding an account opens the provider select screen.
        assertEquals(MailProviderSelectFragment::class.java.name, shadowOf(manage).nextStartedActivity.getStringExtra("intent_fragment_name"))
        until { list.childCount == 2 }
        // Logging out the second account removes it, and the original account becomes current
        // again.
        list.getChildAt(1).findViewById<View>(R.id.logoutContainer).performClick()
        assertEquals(listOf(account.email, account.email), listOf(MailAccountStore.getAccounts().single().email, manage.text(R.id.tvCurrentEmail)))
    }
}
