/*
 * Runs every client against the one shared TestServer: each step sets an answer, makes one client
 * call, then checks the single recorded request and the decoded result. The call helper does all
 * three steps and returns the Result data, so most tests chain their assertions on its return
 * value. Because answer and answerData clear SERVER.calls, each read of index 0 refers to the
 * request of the call just made, and the tests need client calls to run one at a time against the
 * static server. The last tests cover the embedding client, which takes bare JSON rather than a
 * Result envelope, and the number of attempts made on a 503.
 */
package com.weldanex.api.client;

import static com.weldanex.api.TestServer.SERVER;
import static org.assertj.core.api.Assertions.assertThat;

import com.weldanex.api.ClientTestApplication;
import com.weldanex.api.TestServer;
import com.weldanex.api.client.vector.EmbeddingClient;
import com.weldanex.api.client.vector.EmbeddingRequest;
import com.weldanex.api.client.vector.EmbeddingService;
import com.weldanex.api.dto.*;
import com.weldanex.common.result.ErrorCode;
import com.weldanex.common.result.Result;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.junit.jupiter.api.Test;
import org.skyscreamer.jsonassert.JSONAssert;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

/**
 * Each client call, made from a context joined as a consuming service joins the library, arrives
 * at the server with its method, path, query, headers and body, and its typed answer is decoded.
 */
@SpringBootTest(classes = ClientTestApplication.class)
class FeignClientsTest {

    /**
     * Points every service name and the embedding URL at the same server, so one server records
     * the requests of all clients.
     */
    @DynamicPropertySource
    static void services(DynamicPropertyRegistry registry) {
        TestServer.register(registry, SERVER.url());
    }

    @Autowired AuditFeignClient audit;
    @Autowired AuthFeignClient auth;
    @Autowired OperationLogFeignClient operationLog;
    @Autowired MessageFeignClient message;
    @Autowired IndexFeignClient index;
    @Autowired PermFeignClient perm;
    @Autowired ProcessFeignClient process;
    @Autowired ReaderFeignClient reader;
    @Autowired SearchFeignClient search;
    @Autowired VectorFeignClient vector;
    @Autowired EmbeddingClient embeddingClient;
    @Autowired EmbeddingService embeddingService;

    /**
     * Test JSON is written with single quotes to avoid escaping; every single quote is replaced,
     * so the test strings must not contain apostrophes.
     */
    private static String json(String singleQuoted) {
        return singleQuoted.replace('\'', '"');
    }

    /** Answers data, makes the call, checks the one request that came and the answer's code. */
    private <T> T call(String data, Supplier<Result<T>> call, String line, String body) {
        // answerData wraps the data in a success Result envelope and clears earlier calls, so the
        // size check below sees only this call's request.
        SERVER.answerData(json(data));
        Result<T> result = call.get();
        assertThat(result.getCode()).isEqualTo(Result.SUCCESS_CODE);
        assertThat(SERVER.calls).hasSize(1);
        // The expected line is compared exactly with method, path and query, so query parameters
        // must appear in the order the client sends them.
        assertThat(SERVER.calls.get(0).line()).isEqualTo(line);
        if (body != null) {
            try {
                JSONAssert.assertEquals(json(body), SERVER.calls.get(0).body(), false);
            } catch (org.json.JSONException e) {
                // JSONException is checked, so it is rethrown as an AssertionError to fail the
                // test without each caller declaring it.
                throw new AssertionError(e);
            }
        }
        return result.getData();
    }

    /**
     * Only title and operatorId are set and every other field stays null, which keeps the lenient
     * body checks to these two values.
     */
    private static OperationLogRecordDTO log(String title, String operatorId) {
        OperationLogRecordDTO dto = new OperationLogRecordDTO();
        dto.setTitle(title);
        dto.setOperatorId(operatorId);
        return dto;
    }

    @Test
    void auditSavesLogSyncAndAsync() {
        // Sync and async saves post to separate paths, and both expect null data.
        call("null", () -> audit.saveLog(log("login", "U1")), "POST /internal/auth/access-log", "{'title':'login','operatorId':'U1'}");
        call("null", () -> audit.saveLogAsync(log("view", "U2")), "POST /internal/auth/access-log/async", "{'title':'view','operatorId':'U2'}");
    }

    @Test
    void authReadsUsersAndRbac() {
        assertThat(call("{'userId':'U1','account':'zs','orgId':'O1'}", () -> auth.getUserById("U1"), "GET /internal/auth/user/U1", null)
                .getOrgId()).isEqualTo("O1");
        assertThat(call("{'userId':'U1'}", () -> auth.getUserByAccount("zs"), "GET /internal/auth/user/account?account=zs", null)
                .getUserId()).isEqualTo("U1");
        // The user context is fetched by POST with userId in the query and no body; the ROLE000
        // role in the answer is what makes isAdminRole true.
        assertThat(call("{'roleIds':['ROLE000']}", () -> auth.getUserContext("U1"), "POST /internal/auth/user/context?userId=U1", null)
                .isAdminRole()).isTrue();
        assertThat(call("{'permissionCodes':['doc:read']}", () -> auth.getUserPermissions("U1"), "GET /internal/auth/rbac/permissions/U1", null)
                .getPermissionCodes()).containsExactly("doc:read");
        RbacCheckRequest check = new RbacCheckRequest();
        check.setUserId("U1");
        check.setPermissionCode("doc:read");
        // Bare JSON true as data decodes to a Boolean.
        assertThat(call("true", () -> auth.checkPermission(check), "POST /internal/auth/rbac/check", "{'userId':'U1','permissionCode':'doc:read'}")).isTrue();
        assertThat(call("['R1','R2']", () -> auth.getUserRoles("U1"), "GET /internal/auth/rbac/roles/U1", null)).containsExactly("R1", "R2");
    }

    @Test
    void authCreatesAndReadsPatients() {
        PatientDTO patient = new PatientDTO();
        patient.setPatientName("Li");
        patient.setIdCardNo("110101");
        assertThat(call("'P1'", () -> auth.createPatient(patient), "POST /internal/auth/patient", "{'patientName':'Li','idCardNo':'110101'}")).isEqualTo("P1");
        assertThat(call("{'patientId':'P1','ecardId':'E1'}", () -> auth.getPatientById("P1"), "GET /internal/auth/patient/P1", null)
                .getEcardId()).isEqualTo("E1");
    }

    @Test
    void authReadsOrgKeyAndConfigCentre() {
        // The quoted data is a JSON string, so it decodes to a String.
        assertThat(call("'04AB'", () -> auth.getOrgSm2PublicKey("O1"), "GET /internal/auth/org/pubkey/O1", null)).isEqualTo("04AB");
        assertThat(call("[{'configKey':'k1'}]", () -> auth.getConfigListByDomain("sec"), "GET /system/config/list/domain/sec", null)
                .get(0).getConfigKey()).isEqualTo("k1");
        // Both query parameters are expected in declared order, configDomain first.
        assertThat(call("{'configValue':'v'}", () -> auth.getConfigByDomainAndKey("sec", "k1"), "GET /system/config/getByKey?configDomain=sec&configKey=k1", null)
                .getConfigValue()).isEqualTo("v");
        // The slash in relativePath reads back unescaped because the recorded query is the decoded
        // one from getRequestURI().getQuery().
        assertThat(call("{'content':'x=1'}", () -> auth.getConfigFile("a/b.txt"), "GET /internal/auth/config/file?relativePath=a/b.txt", null)
                .getContent()).isEqualTo("x=1");
    }

    @Test
    void operationLogSavesAndReports() {
        // operatorId is also in the sent body, but the lenient check looks only at title.
        call("null", () -> operationLog.saveOperationLog(log("export", "U1")), "POST /internal/auth/operation-log", "{'title':'export'}");
        // The null third argument is left out of the query entirely, and the space in startTime
        // reads back as a space because the server records the decoded query.
        assertThat(call("[{'businessType':'QUERY','count':2}]", () -> operationLog.getOperationStats("U1", "2026-01-01 00:00:00", null),
                "GET /internal/auth/operation-log/stats?operatorId=U1&startTime=2026-01-01 00:00:00", null).get(0).getCount()).isEqualTo(2L);
        // A createTime of the form yyyy-MM-dd HH:mm:ss decodes into a LocalDateTime, so the
        // decoder accepts that pattern for this field.
        assertThat(call("[{'title':'t','createTime':'2026-12-01 10:00:00'}]", () -> operationLog.getRecentLogs("U1", 5),
                "GET /internal/auth/operation-log/recent?operatorId=U1&limit=5", null).get(0).getCreateTime())
                .isEqualTo(LocalDateTime.of(2026, 12, 1, 10, 0));
        // A null operatorId is dropped, leaving only days in the query.
        assertThat(call("[{'businessType':'2026-12-01','count':4}]", () -> operationLog.getDailyTrend(null, 7),
                "GET /internal/auth/operation-log/daily-trend?days=7", null)).hasSize(1);
    }

    @Test
    void messageSendsWithUserHeaders() {
        MessageSendDTO dto = new MessageSendDTO();
        dto.setTitle("hi");
        dto.setReceiverIds(List.of("U2"));
        call("null", () -> message.sendMessage("U1", "zs", dto), "POST /internal/message/send", "{'title':'hi','receiverIds':['U2']}");
        // The user id and name arguments travel as X-User-Id and X-User-Name headers rather than
        // in the body.
        assertThat(SERVER.calls.get(0).headers().getFirst("X-User-Id")).isEqualTo("U1");
        assertThat(SERVER.calls.get(0).headers().getFirst("X-User-Name")).isEqualTo("zs");
    }

    @Test
    void indexCollectsAndReadsDocuments() {
        DocumentDTO doc = new DocumentDTO();
        doc.setDocIdentity(new DocumentDTO.DocIdentity());
        doc.getDocIdentity().setDocTitle("T");
        // The nested docTitle is sent inside docIdentity, and the fileId 7 in the answer decodes
        // to a Long.
        assertThat(call("{'docId':'D1','indexId':3,'fileId':7}", () -> index.collect(doc), "POST /internal/document/collect", "{'docIdentity':{'docTitle':'T'}}")
                .getFileId()).isEqualTo(7L);
        // A list argument is posted as a JSON array of documents.
        call("null", () -> index.collectBatch(List.of(doc)), "POST /internal/document/collect/batch", "[{'docIdentity':{'docTitle':'T'}}]");
        assertThat(call("{'fileId':7,'storageType':'LOCAL','fileSize':9}", () -> index.getFileStorageMeta(7L), "GET /internal/file/7/storage-meta", null)
                .getFileSize()).isEqualTo(9L);
        assertThat(call("'CARD'", () -> index.getDocDeptCode(7L), "GET /internal/file/7/dept-code", null)).isEqualTo("CARD");
        assertThat(call("{'docTitle':'T'}", () -> index.getDocMeta(7L), "GET /internal/file/7/meta", null).getDocTitle()).isEqualTo("T");
        assertThat(call("'G3'", () -> index.getGroupCode(3L), "GET /internal/group/3/code", null)).isEqualTo("G3");
        PersonalDocAutoImportRequest request = new PersonalDocAutoImportRequest();
        request.setUserId("U1");
        request.setItems(List.of(new PersonalDocAutoImportItemDTO()));
        request.getItems().get(0).setStoreKey("k1");
        // The items list is sent as a nested array, and successCount decodes to an int.
        assertThat(call("{'successCount':1,'failCount':0}", () -> index.autoImportOperationResult(request),
                "POST /internal/personal/doc/auto-import-operation", "{'userId':'U1','items':[{'storeKey':'k1'}]}").getSuccessCount()).isEqualTo(1);
    }

    @Test
    void permEvaluatesAndGrants() {
        PermEvaluateRequest request = new PermEvaluateRequest();
        request.setDocId("D1");
        request.setUserId("U1");
        request.setAction("READ");
        assertThat(call("{'allowed':true,'desensitizeLevel':'PARTIAL'}", () -> perm.evaluatePermission(request), "POST /internal/perm/evaluate",
                "{'docId':'D1','userId':'U1','action':'READ'}").getDesensitizeLevel()).isEqualTo("PARTIAL");
        // Anonymous evaluation is a GET with docId in the query, and getAllowed returns the
        // decoded Boolean false.
        assertThat(call("{'allowed':false}", () -> perm.evaluateAnonymousPermission("D1"), "GET /internal/perm/evaluate-anonymous?docId=D1", null)
                .getAllowed()).isFalse();
        DocPermissionGrantDTO grant = new DocPermissionGrantDTO();
        grant.setDocId("D1");
        grant.setGranteeId("U1");
        grant.setCanRead(true);
        assertThat(call("'PERM1'", () -> perm.grantPermission(grant), "POST /internal/perm/grant", "{'docId':'D1','granteeId':'U1','canRead':true}")).isEqualTo("PERM1");
        // A list of grants posts as a JSON array; the lenient check looks only at the docId of the
        // first element.
        call("null", () -> perm.batchGrantPermission(List.of(grant)), "POST /internal/perm/batch-grant", "[{'docId':'D1'}]");
        // Revoke is a DELETE carrying both ids in the query and no body.
        call("null", () -> perm.revokePermission("D1", "U1"), "DELETE /internal/perm/revoke?docId=D1&granteeId=U1", null);
        // Scope and check (next lines) are POSTs whose arguments all go in the query, with no body
        // checked.
        assertThat(call("{'grantedDocIds':['D1'],'hasFullAccess':true}", () -> perm.getDataScope("U1"), "POST /internal/perm/scope?userId=U1", null)
                .isHasFullAccess()).isTrue();
        assertThat(call("true", () -> perm.checkPermission("U1", "D1", "PRINT"), "POST /internal/perm/check?userId=U1&docId=D1&action=PRINT", null)).isTrue();
        assertThat(call("{'permId':'PERM1'}", () -> perm.getDocPermission("D1", "U1"), "GET /internal/perm/doc/D1?userId=U1", null)
                .getPermId()).isEqualTo("PERM1");
        assertThat(call("'tok'", () -> perm.getForeignToken("D1", "U1"), "GET /internal/perm/foreign/token?docId=D1&userId=U1", null)).isEqualTo("tok");
    }

    @Test
    void permManagesMaskConfigsAndGlobalPolicy() {
        DocMaskConfigDTO config = new DocMaskConfigDTO();
        config.setPermId("PERM1");
        config.setKeywordMaskEnabled(true);
        assertThat(call("{'configId':'C1'}", () -> perm.createMaskConfig(config), "POST /internal/perm/mask-config", "{'permId':'PERM1','keywordMaskEnabled':true}")
                .getConfigId()).isEqualTo("C1");
        // Update uses PUT on the same path that create posts to.
        call("{'configId':'C1'}", () -> perm.updateMaskConfig(config), "PUT /internal/perm/mask-config", "{'permId':'PERM1'}");
        assertThat(call("{'keywordMaskEnabled':true}", () -> perm.getMaskConfigByPermId("PERM1"), "GET /internal/perm/mask-config/perm/PERM1", null)
                .hasAnyMask()).isTrue();
        // The doc and user ids both go into the path, not the query.
        call("{'configId':'C1'}", () -> perm.getMaskConfigByDocIdAndUserId("D1", "U1"), "GET /internal/perm/mask-config/doc/D1/user/U1", null);
        assertThat(call("[{'configId':'C1'}]", () -> perm.getMaskConfigsByDocId("D1"), "GET /internal/perm/mask-config/doc/D1", null)).hasSize(1);
        call("null", () -> perm.deleteMaskConfig("C1"), "DELETE /internal/perm/mask-config/C1", null);
        assertThat(call("{'version':3}", () -> perm.getGlobalPolicy(), "GET /internal/perm/global-policy", null).getVersion()).isEqualTo(3);
        GlobalPolicyDTO policy = new GlobalPolicyDTO();
        policy.setWatermarkText("WM");
        // The body must carry policyKey GLOBAL_DEFAULT although the test never sets it, so the DTO
        // supplies that value itself, and this check holds it.
        call("{'version':4}", () -> perm.saveGlobalPolicy(policy), "PUT /internal/perm/global-policy", "{'policyKey':'GLOBAL_DEFAULT','watermarkText':'WM'}");
    }

    @Test
    void permHandlesMaskApplications() {
        MaskApplyDTO apply = new MaskApplyDTO();
        apply.setDocId("D1");
        apply.setMaskConfig(new DocMaskConfigDTO());
        apply.getMaskConfig().setOfdAreaMaskEnabled(true);
        assertThat(call("{'applyId':'A1','status':'PENDING'}", () -> perm.submitMaskApply(apply), "POST /internal/perm/mask-apply/submit",
                "{'docId':'D1','maskConfig':{'ofdAreaMaskEnabled':true}}").getStatus()).isEqualTo("PENDING");
        // The direct path takes the same MaskApplyDTO as submit; only docId is checked here.
        call("{'status':'APPLIED'}", () -> perm.directMaskConfig(apply), "POST /internal/perm/mask-apply/direct", "{'docId':'D1'}");
        MaskApplyActionDTO action = new MaskApplyActionDTO();
        action.setApplyId("A1");
        action.setRejectReason("no");
        // rejectReason is already set on the shared action, and the lenient check for approve
        // looks only at applyId.
        call("{'status':'APPROVED'}", () -> perm.approveMaskApply(action), "POST /internal/perm/mask-apply/approve", "{'applyId':'A1'}");
        assertThat(call("{'status':'REJECTED','rejectReason':'no'}", () -> perm.rejectMaskApply(action), "POST /internal/perm/mask-apply/reject",
                "{'applyId':'A1','rejectReason':'no'}").getRejectReason()).isEqualTo("no");
        WithdrawApplyRequest withdraw = new WithdrawApplyRequest();
        withdraw.setApplyId("A1");
        call("{'status':'WITHDRAWN'}", () -> perm.withdrawMaskApply(withdraw), "POST /internal/perm/mask-apply/withdraw", "{'applyId':'A1'}");
        // The nested maskConfig decodes into a DocMaskConfigDTO, so hasAnyMask can run on it.
        assertThat(call("{'maskConfig':{'ofdAreaMaskEnabled':true}}", () -> perm.getMaskApplyById("A1"), "GET /internal/perm/mask-apply/A1", null)
                .getMaskConfig().hasAnyMask()).isTrue();
        // An empty JSON array as data still passes the success check; the list contents are not
        // examined.
        call("[]", () -> perm.getMaskAppliesByApplicant("U1"), "GET /internal/perm/mask-apply/applicant/U1", null);
        call("[]", () -> perm.getMaskAppliesByDocId("D1"), "GET /internal/perm/mask-apply/doc/D1", null);
        assertThat(call("[{'applyId':'A1'}]", () -> perm.getPendingMaskApplies(), "GET /internal/perm/mask-apply/pending", null)).hasSize(1);
    }

    @Test
    void processRunsTasksAbilitiesRecordsAndWatermark() {
        // A Map argument posts as a JSON object, and Map data comes back, so entries are checked
        // with containsEntry.
        assertThat(call("{'taskId':'T1'}", () -> process.mergeOfd(Map.of("files", List.of("a", "b"))), "POST /internal/process/ofd/merge",
                "{'files':['a','b']}")).containsEntry("taskId", "T1");
        call("{'taskId':'T2'}", () -> process.convertOfd(Map.of("to", "pdf")), "POST /internal/process/ofd/convert", "{'to':'pdf'}");
        assertThat(call("[{'abilityCode':'OFD_MERGE'}]", () -> process.listAbilities(), "GET /internal/process/ability/list", null)).hasSize(1);
        call("null", () -> process.enableAbility("OFD_MERGE"), "POST /internal/process/ability/OFD_MERGE/enable", null);
        call("null", () -> process.disableAbility("OFD_MERGE"), "POST /internal/process/ability/OFD_MERGE/disable", null);
        call("{'taskId':'T3'}", () -> process.executeProcess(Map.of("abilityCode", "SIGN")), "POST /internal/process/execute", "{'abilityCode':'SIGN'}");
        assertThat(call("{'status':'SUCCESS'}", () -> process.queryTask("T3"), "GET /internal/process/task/T3", null)).containsEntry("status", "SUCCESS");
        RecordDocDownloadRequest download = new RecordDocDownloadRequest();
        download.setFileCount(2);
        // The second argument is sent as the Authorization header.
        call("null", () -> process.recordDocDownload(download, "Bearer t"), "POST /internal/process/ofd-user-operations/record-doc-download", "{'fileCount':2}");
        assertThat(SERVER.calls.get(0).headers().getFirst("Authorization")).isEqualTo("Bearer t");
        RecordOutgoingOperationRequest outgoing = new RecordOutgoingOperationRequest();
        outgoing.setAbilityCode("SEND");
        call("null", () -> process.recordOutgoingOperation(outgoing, null), "POST /internal/process/ofd-user-operations/record-outgoing", "{'abilityCode':'SEND'}");
        // A null header argument leaves the Authorization header out entirely rather than sending
        // it empty.
        assertThat(SERVER.calls.get(0).headers().containsKey("Authorization")).isFalse();
        ApplySystemWatermarkRequest watermark = new ApplySystemWatermarkRequest();
        watermark.setFileId(7L);
        watermark.setWatermarkText("WM");
        assertThat(call("{'applied':true,'fileName':'a.ofd'}", () -> process.applySystemWatermark(watermark), "POST /internal/process/apply-system-watermark",
                "{'fileId':7,'watermarkText':'WM'}").isApplied()).isTrue();
    }

    @Test
    void readerHandlesTicketsAndFiles() {
        TicketCreateRequest request = new TicketCreateRequest();
        request.setDocId("D1");
        request.setUserId("U1");
        request.setTicketTtlMinutes(5);
        // The minutes value goes in the body, and the ttlSeconds in the answer is not checked.
        assertThat(call("{'ticketId':'T1','ttlSeconds':300}", () -> reader.createTicket(request), "POST /internal/reader/ticket/create",
                "{'docId':'D1','userId':'U1','ticketTtlMinutes':5}").getTicketId()).isEqualTo("T1");
        assertThat(call("{'ticketId':'T1','fileCached':false}", () -> reader.getTicket("T1"), "GET /internal/reader/ticket/T1", null)
                .getFileCached()).isFalse();
        assertThat(call("{'watermarkFontSize':30}", () -> reader.getWatermarkInfo("T1"), "GET /internal/reader/ticket/T1/watermark", null)
                .getWatermarkFontSize()).isEqualTo(30);
        call("{'ticketId':'T1'}", () -> reader.renewTicket("T1"), "POST /internal/reader/ticket/T1/renew", null);
        call("null", () -> reader.revokeTicket("T1"), "DELETE /internal/reader/ticket/T1", null);
        // checkOFDEncrypted returns a String, so the answer is the JSON string "true", not a
        // Boolean.
        assertThat(call("'true'", () -> reader.checkOFDEncrypted("a.ofd"), "POST /fs/isEncrypted?f=a.ofd", null)).isEqualTo("true");
        assertThat(call("'QUJD'", () -> reader.getFileStream("T1"), "GET /fs/getFileStream?ticket=T1", null)).isEqualTo("QUJD");
    }

    @Test
    void searchSyncsAndManagesIndex() {
        // docId goes into the query while the map becomes the JSON body.
        call("null", () -> search.syncDocument("D1", Map.of("title", "T")), "POST /internal/search/document/sync?docId=D1", "{'title':'T'}");
        call("null", () -> search.deleteDocument("D1"), "DELETE /internal/search/document/D1", null);
        call("null", () -> search.initIndex(), "POST /internal/search/index/init", null);
        assertThat(call("true", () -> search.checkIndexStatus(), "GET /internal/search/index/status", null)).isTrue();
        call("null", () -> search.refreshIndex(), "POST /internal/search/index/refresh", null);
        call("null", () -> search.evictUserCache("U1"), "DELETE /internal/search/cache/evict/U1", null);
    }

    @Test
    void vectorGeneratesReadsAndFindsSimilar() {
        // A long non-ASCII text checks that generateVector sends it as a UTF-8 form field named
        // text in the body, while docId and type stay in the query.
        String text = "发热 3 天。".repeat(2000);
        assertThat(call("{'docId':'D1','embeddingVector':[0.5,0.25]}", () -> vector.generateVector("D1", text, "SUMMARY"),
                "POST /internal/vector/generate?docId=D1&type=SUMMARY", null).getEmbeddingVector()).containsExactly(0.5f, 0.25f);
        assertThat(SERVER.calls.get(0).body()).isEqualTo("text=" + URLEncoder.encode(text, StandardCharsets.UTF_8));
        assertThat(call("{'vectorType':'SUMMARY'}", () -> vector.getVector("D1"), "GET /internal/vector/D1", null).getVectorType()).isEqualTo("SUMMARY");
        // The float array is sent as comma-joined values, and 1f prints as 1.0 because of how
        // Float renders it.
        assertThat(call("[0.9,0.1]", () -> vector.getSimilarVectors(new float[] {0.5f, 1f}, 2),
                "GET /internal/vector/similarity?vector=0.5,1.0&topK=2", null)).containsExactly(0.9f, 0.1f);
    }

    @Test
    void embeddingClientPostsPromptWithModel() throws Exception {
        // answer is used here, not answerData, because the embedding client decodes a bare
        // embedding object with no Result envelope.
        SERVER.answer(200, "{\"embedding\":[0.1,0.2]}");
        EmbeddingRequest request = new EmbeddingRequest();
        request.setPrompt("head");
        assertThat(embeddingClient.getEmbedding(request).getEmbedding()).containsExactly(0.1f, 0.2f);
        assertThat(SERVER.calls.get(0).line()).isEqualTo("POST /api/embeddings");
        // Strict mode (true) requires exactly model and prompt in the body; model is filled in
        // although only prompt was set.
        JSONAssert.assertEquals("{\"model\":\"nomic-embed-text\",\"prompt\":\"head\"}", SERVER.calls.get(0).body(), true);
    }

    @Test
    void embeddingServiceAnswersVectorOrNull() {
        // Null and empty text return null without a request, so one call stays recorded; after a
        // 500 answer getVector returns null and exactly one request is recorded, so that error is
        // not retried.
        SERVER.answer(200, "{\"embedding\":[0.5]}");
        assertThat(embeddingService.getVector("head")).containsExactly(0.5f);
        assertThat(embeddingService.getVector(null)).isNull();
        assertThat(embeddingService.getVector("")).isNull();
        assertThat(SERVER.calls).hasSize(1);
        SERVER.answer(500, "{}");
        assertThat(embeddingService.getVector("head")).isNull();
        assertThat(SERVER.calls).hasSize(1);
    }

    @Test
    void retrySettingsBoundAttemptsBeforeFallback() {
        // A 503 carries Retry-After 0, so Feign retries at once; attempt counts differ by client:
        // audit makes 2 requests then falls back to success, index makes 3 then returns 50004, and
        // perm makes 1 then returns SERVICE_DOWN.
        SERVER.answer(503, "{}");
        assertThat(audit.saveLog(log("login", "U1")).getCode()).isEqualTo(Result.SUCCESS_CODE);
        assertThat(SERVER.calls).hasSize(2);
        SERVER.answer(503, "{}");
        assertThat(index.getGroupCode(3L).getCode()).isEqualTo(50004);
        assertThat(SERVER.calls).hasSize(3);
        SERVER.answer(503, "{}");
        assertThat(perm.getForeignToken("D1", "U1").getCode()).isEqualTo(ErrorCode.SERVICE_DOWN.getCode());
        assertThat(SERVER.calls).hasSize(1);
    }
}
