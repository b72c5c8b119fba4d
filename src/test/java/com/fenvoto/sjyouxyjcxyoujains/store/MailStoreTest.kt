/*
 * Exercises the account, cache, draft, star, schedule and server mail stores against a mail test
 * server. JUnit makes a new instance for each test, so each test gets its own server. That server
 * is started after every store is initialised and stopped afterwards. The account added in setUp
 * stays the active one unless a test switches it.
 */
package com.fenvoto.sjyouxyjcxyoujains.store

import com.fenvoto.sjyouxyjcxyoujains.store.MailFolderKind.INBOX
import com.fenvoto.sjyouxyjcxyoujains.store.MailFolderKind.TRASH
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.ConscryptMode

/** The stores against MailTestServer, started fresh for each test. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF) // GreenMail's TLS server needs the JDK's provider
class MailStoreTest {
    private val email = MailTestServer.EMAIL
    private val code = MailTestServer.CODE
    private val server = MailTestServer.create()
    private lateinit var account: MailAccountItem

    @Before fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        listOf(MailAccountStore::init, MailCacheStore::init, MailDraftStore::init, MailStarStore::init, ScheduleStore::init).forEach { it(app) }
        server.start()
        account = MailAccountStore.addAccount(email, code, "Someone")
    }

    @After fun tearDown() = server.stop()

    /**
     * getOrThrow turns a failed fetch into an exception, which fails the test.
     */
    private fun list(kind: MailFolderKind) = runBlocking { MailServerStore.fetchFolder(account, kind).getOrThrow() }
    /**
     * single fails unless exactly one inbox message has this subject.
     */
    private fun lunch() = list(INBOX).single { it.subject == "Lunch on Friday" }

    @Test fun accountsAddSwitchRemoveAndTellTheListener() {
        val seen = mutableListOf<String?>()
        val listener = MailAccountStore.ActiveAccountChangeListener { seen += it }
        MailAccountStore.addActiveAccountChangeListener(listener)
        // The QQ address alone selects the QQ provider.
        val second = MailAccountStore.addAccount("other@qq.com", "x", "QQ")
        assertEquals(MailProviderKind.QQ, second.providerType)
        // Adding an account does not make it active.
        assertEquals(account, MailAccountStore.getActiveAccount())
        MailAccountStore.setActiveAccount(second.id)
        MailAccountStore.updateAccountName(second.id, "Work")
        assertEquals("Work", MailAccountStore.getActiveAccount()!!.displayName)
        MailAccountStore.removeAccount(second.id)
        assertEquals(listOf(account), MailAccountStore.getAccounts())
        // Only two changes reach the listener: the switch to second, then the removal falling back
        // to the first account; adding and renaming send none.
        assertEquals(listOf(second.id, account.id), seen)
        MailAccountStore.removeActiveAccountChangeListener(listener)
    }

    @Test fun clearFolderEmptiesAServerFolderButTrashOnlyLocally() = runBlocking<Unit> {
        MailServerStore.clearFolder(INBOX, account).getOrThrow()
        assertTrue(list(INBOX).isEmpty())
        // Trash is cached first so the test can see clearFolder empty that cache.
        MailCacheStore.saveMessages(account.id, TRASH, list(TRASH))
        MailServerStore.clearFolder(TRASH, account).getOrThrow()
        assertTrue(MailCacheStore.getCachedMessages(account.id, TRASH).isEmpty())
        // The server's trash still holds its one message, so clearing trash works only locally.
        assertEquals(1, list(TRASH).size)
    }

    @Test fun draftsSaveListAndDelete() {
        val draft = MailDraftStore.saveDraft(account.id, null, "bob@example.test", "", "\nfirst line")
        val item = MailDraftStore.getDrafts(account.id).single().toMailMessageItem()
        // An empty subject shows as the placeholder, and the snippet skips the leading newline.
        assertEquals(listOf("(无主题)", "first line", draft.id), listOf(item.subject, item.snippet, item.draftId))
        // Saving with the existing id replaces the draft rather than adding a second one.
        MailDraftStore.saveDraft(account.id, draft.id, "bob@example.test", "Report", "v2")
        assertEquals(listOf("Report"), MailDraftStore.getDrafts(account.id).map { it.subject })
        MailDraftStore.deleteDraft(account.id, draft.id)
        assertTrue(MailDraftStore.getDrafts(account.id).isEmpty())
    }

    @Test fun aStarSurvivesAReload() {
        val lunch = lunch()
        MailStarStore.saveStarredMessage(lunch)
        // Re-initialising reloads the stars from storage; the next inbox fetch still marks the
        // message as starred.
        MailStarStore.init(RuntimeEnvironment.getApplication())
        assertTrue(lunch().isStarred)
        assertEquals(listOf(lunch.uid), MailStarStore.getStarredMessages(account.id).map { it.uid })
        MailStarStore.removeStarredMessage(account.id, lunch.uid)
        assertFalse(lunch().isStarred)
    }

    @Test fun scheduleSavesListsNormalisesAndDeletes() {
        val dentist = ScheduleStore.savePlan(ScheduleItem(name = "Dentist", startTime = "2025年3月5日 9:7"))
        // A single-digit hour and minute are zero-padded and joined with a full-width colon, and a
        // missing end time copies the start time.
        assertEquals(listOf("2025年3月5日 09：07", "2025年3月5日 09：07"), listOf(dentist.startTime, dentist.endTime))
        val gym = ScheduleStore.savePlan(ScheduleItem(name = "Gym", startTime = "2025年3月6日 18：30", endTime = "2025年3月6日 25:00"))
        // An hour of 25 comes back as 23：00 on the same day.
        assertEquals("2025年3月6日 23：00", gym.endTime)
        ScheduleStore.init(RuntimeEnvironment.getApplication())
        // After the reload, Gym, which was saved later and starts later, is listed before Dentist.
        assertEquals(listOf("Gym", "Dentist"), ScheduleStore.getPlans().map { it.name })
        ScheduleStore.deletePlan(dentist.id)
        assertEquals(listOf(gym.id), ScheduleStore.getPlans().map { it.id })
    }
}
