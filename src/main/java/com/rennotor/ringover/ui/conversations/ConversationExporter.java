/*
 * Writes a list of conversation message view objects to a new temporary file in the app cache,
 * either as semicolon-separated CSV or as plain text. It can also share a file through a chooser
 * intent and offer a dialog to pick the export format. createTmpFile gives each export a fresh
 * empty file. Both export methods then append one line per message with Files.write and APPEND,
 * which reopens the file on every write. Plain in/out messages get a time field and a fallback
 * text for attachment-only messages. In/out transcription messages get neither, and any other
 * message type is skipped. Each export returns null on any Exception.
 */
package com.rennotor.ringover.ui.conversations;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import app.logging.Loggers;
import com.rennotor.ringover.AppUtils;
import com.rennotor.ringover.R;
import com.rennotor.ringover.ui.account.settings.debug.DialogClickListener;
import com.rennotor.ringover.ui.components.BaseActivity;
import com.rennotor.ringover.ui.conversations.viewobjects.ConversationMessageItemViewObject;
import com.rennotor.ringover.ui.conversations.viewobjects.InConversationMessageItemViewObject;
import com.rennotor.ringover.ui.conversations.viewobjects.InTranscriptionMessageItemViewObject;
import com.rennotor.ringover.ui.conversations.viewobjects.OutConversationMessageItemViewObject;
import com.rennotor.ringover.ui.conversations.viewobjects.OutTranscriptionMessageItemViewObject;
import com.google.android.play.core.assetpacks.l0_2;
import java.nio.file.Files;
import java.time.format.DateTimeFormatter;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.jvm.functions.Function1;
import kotlin.text.m_2;
import org.koin.core.component.KoinComponent;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.OpenOption;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public abstract class ConversationExporter implements KoinComponent {
    
    /**
     * Builds the name as filename, a dash, a local timestamp and the extension, then creates the
     * file empty in the cache directory.
     */
    public static File createTmpFile(Context context, String filename, String ext) {
        try {
            Loggers.multiLogger.debug(AppUtils.concatFour("createTmpFile => filename: ", filename, ", ext: ", ext));
            String format;
            // java.time is used only from API 26. The older branch separates date and time with
            // '_' instead of '-', so file names differ by API level.
            if (Build.VERSION.SDK_INT >= 26) {
                format = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd-HHmmss"));
            } else {
                format = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Calendar.getInstance().getTime());
            }
            // A '.' is put in front of ext unless the m_2.i0 check on ext and "." holds.
            String name = filename + "-" + format + (m_2.i0(ext, ".", false) ? ext : ".".concat(ext));
            File file = new File(context.getCacheDir(), name);
            // The timestamp only has one-second resolution, so two exports in the same second get
            // the same name. Deleting the old file matters because later writes append, and old
            // rows would otherwise stay in the new export.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            // The file is removed only when the process exits normally. Until then it stays in the
            // cache.
            file.deleteOnExit();
            return file;
        } catch (Throwable thrown) {
            // Any checked exception, such as an IOException from createNewFile, leaves the method
            // unchanged and unwrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the written file, or null if any Exception occurs. In that case a partly written
     * file may stay in the cache. With no exportable messages, the file is created but left empty
     * with no header.
     */
    public static File exportConversationToCsv(Context context, String dstFileName, List messages) {
        File file;
        Loggers.multiLogger.debug("exportConversationToCsv => ");
        try {
            file = createTmpFile(context, "export-".concat(m_2.f0(dstFileName, " ", "_")), "csv");
            Loggers.multiLogger.debug("exportConversationToTxt => outFile: " + file);
            // Every element is cast to ConversationMessageItemViewObject. An element of another
            // type throws ClassCastException, which the catch below turns into a null result.
            Iterator it = ((Iterable) messages).iterator();
            // The header is written once, just before the first exported row. Its columns follow
            // the kind of that first message, so rows of the other kind keep their own column
            // count.
            boolean headerWritten = false;
            while (it.hasNext()) {
                ConversationMessageItemViewObject conversationMessageItemViewObject = (ConversationMessageItemViewObject) it.next();
                if (!(conversationMessageItemViewObject instanceof OutConversationMessageItemViewObject)) {
                    if (!(conversationMessageItemViewObject instanceof InConversationMessageItemViewObject)) {
                        if (conversationMessageItemViewObject instanceof OutTranscriptionMessageItemViewObject ? true : conversationMessageItemViewObject instanceof InTranscriptionMessageItemViewObject) {
                            if (!headerWritten) {
                                Path path = file.toPath();
                                Charset charset = StandardCharsets.UTF_8;
                                // Transcription rows have no Time column, so this header has three
                                // columns.
                                byte[] bytes = "Date;Sender;Message".getBytes(charset);
                                Files.write(path, bytes, new OpenOption[]{StandardOpenOption.APPEND});
                                headerWritten = true;
                            }
                            // Each row starts with a newline rather than ending with one, so the
                            // file has no trailing newline. Fields holding ';', '"' or a line break
                            // are quoted so the column count stays the same.
                            StringBuilder sb = new StringBuilder("\n");
                            sb.append(csvField(conversationMessageItemViewObject.getDate()));
sb.append(";");
                            sb.append(csvField(conversationMessageItemViewObject.getSender()));
sb.append(";");
                            sb.append(csvField(conversationMessageItemViewObject.getMessage()));
                            String line = sb.toString();
                            Loggers.multiLogger.debug("exportConversationToCsv => message: " + line);
                            Path path2 = file.toPath();
                            Charset charset2 = StandardCharsets.UTF_8;
                            byte[] bytes2 = line.getBytes(charset2);
                            Files.write(path2, bytes2, new OpenOption[]{StandardOpenOption.APPEND});
                        }
                        // Messages of any other type are not exported
                        continue;
                    }
                }
                // Plain in/out messages fall through to here. Their header adds a Time column.
                if (!headerWritten) {
                    Path path3 = file.toPath();
                    Charset charset3 = StandardCharsets.UTF_8;
                    byte[] bytes3 = "Date;Time;Sender;Message".getBytes(charset3);
                    Files.write(path3, bytes3, new OpenOption[]{StandardOpenOption.APPEND});
                    headerWritten = true;
                }
                // A null message or the attachment-only marker is replaced by a localized string
                // resource. Any other text is written as it is.
                String message = (conversationMessageItemViewObject.getMessage() == null || "[RINGOVER-ATTACHED-FILE-ONLY]".equals(conversationMessageItemViewObject.getMessage())) ? context.getString(R.string.conversation_message_reply_attached_file_only) : conversationMessageItemViewObject.getMessage();
                // Example with date d, time t, sender A;B and message hi: the row is
                // "\nd;t;\"A;B\";hi". Only the sender is quoted, because only it holds ';'.
                StringBuilder sb3 = new StringBuilder("\n");
                sb3.append(csvField(conversationMessageItemViewObject.getDate()));
sb3.append(";");
                sb3.append(csvField(conversationMessageItemViewObject.getTime()));
sb3.append(";");
                sb3.append(csvField(conversationMessageItemViewObject.getSender()));
sb3.append(";");
                sb3.append(csvField(message));
                String line2 = sb3.toString();
                Loggers.multiLogger.debug("exportConversationToCsv => message: " + line2);
                Path path4 = file.toPath();
                Charset charset4 = StandardCharsets.UTF_8;
                byte[] bytes4 = line2.getBytes(charset4);
                Files.write(path4, bytes4, new OpenOption[]{StandardOpenOption.APPEND});
            }
        } catch (Exception e) {
            Loggers.multiLogger.error(android.support.v4.media.c_2.j("exportConversationToCsv => error: ", e));
            e.printStackTrace();
            return null;
        }
        return file;
    }

    /**
     * Produces the same selection of messages as the CSV export, one line per message with no
     * header and no quoting. Every line ends with '\n'. Returns null on any Exception.
     */
    public static File exportConversationToTxt(Context context, String dstFileName, List messages) {
        File file;
        Loggers.multiLogger.debug("exportConversationToTxt => ");
        try {
            file = createTmpFile(context, "export-".concat(m_2.f0(dstFileName, " ", "_")), "txt");
            Loggers.multiLogger.debug("exportConversationToTxt => outFile: " + file);
            for (ConversationMessageItemViewObject conversationMessageItemViewObject : (Iterable<ConversationMessageItemViewObject>) messages) {
                if (!(conversationMessageItemViewObject instanceof OutConversationMessageItemViewObject)) {
                    if (!(conversationMessageItemViewObject instanceof InConversationMessageItemViewObject)) {
                        if (conversationMessageItemViewObject instanceof OutTranscriptionMessageItemViewObject ? true : conversationMessageItemViewObject instanceof InTranscriptionMessageItemViewObject) {
                            // Transcription lines are "date - sender : message". There is no time
                            // and no attachment fallback, so a null message is written as the text
                            // null.
                            StringBuilder sb = new StringBuilder();
                            sb.append(conversationMessageItemViewObject.getDate());
sb.append(" - ");
                            sb.append(conversationMessageItemViewObject.getSender());
sb.append(" : ");
                            sb.append(conversationMessageItemViewObject.getMessage());
sb.append("\n");
                            String line = sb.toString();
                            Loggers.multiLogger.debug("exportConversationToTxt => message: " + line);
                            Path path = file.toPath();
                            Charset charset = StandardCharsets.UTF_8;
                            byte[] bytes = line.getBytes(charset);
                            Files.write(path, bytes, new OpenOption[]{StandardOpenOption.APPEND});
                        }
                        // Messages of any other type are not exported
                        continue;
                    }
                }
                String message = (conversationMessageItemViewObject.getMessage() == null || "[RINGOVER-ATTACHED-FILE-ONLY]".equals(conversationMessageItemViewObject.getMessage())) ? context.getString(R.string.conversation_message_reply_attached_file_only) : conversationMessageItemViewObject.getMessage();
                // Example with date d, time t, sender Ann and message hi: the line is "d, t - Ann
                // : hi\n".
                StringBuilder sb3 = new StringBuilder();
                sb3.append(conversationMessageItemViewObject.getDate());
sb3.append(", ");
                sb3.append(conversationMessageItemViewObject.getTime());
sb3.append(" - ");
                sb3.append(conversationMessageItemViewObject.getSender());
sb3.append(" : ");
                sb3.append(message);
                sb3.append("\n");
                String line2 = sb3.toString();
                Loggers.multiLogger.debug("exportConversationToTxt => message: " + line2);
                Path path2 = file.toPath();
                Charset charset2 = StandardCharsets.UTF_8;
                byte[] bytes2 = line2.getBytes(charset2);
                Files.write(path2, bytes2, new OpenOption[]{StandardOpenOption.APPEND});
            }
        } catch (Exception e) {
            Loggers.multiLogger.error(android.support.v4.media.c_2.j("exportConversationToTxt => error: ", e));
            e.printStackTrace();
            return null;
        }
        return file;
    }

    /**
     * Shares the file through a chooser. The FileProvider authority must be the package name plus
     * ".provider", and the file must lie under a path that provider exposes, or getUriForFile
     * throws IllegalArgumentException.
     */
    public static void shareFile(Context context, File file) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("*/*");
        intent.putExtra("android.intent.extra.STREAM", uri);
        Intent createChooser = Intent.createChooser(intent, context.getString(R.string.share_file));
        // 65536 is PackageManager.MATCH_DEFAULT_ONLY, which limits the query to activities that
        // handle the default category.
        List<ResolveInfo> queryIntentActivities = context.getPackageManager().queryIntentActivities(createChooser, 65536);
        for (ResolveInfo resolveInfo : queryIntentActivities) {
            // 3 is FLAG_GRANT_READ_URI_PERMISSION plus FLAG_GRANT_WRITE_URI_PERMISSION. Each
            // resolved package gets access to the content URI before the chooser starts.
            context.grantUriPermission(resolveInfo.activityInfo.packageName, uri, 3);
        }
        context.startActivity(createChooser);
    }

    /**
     * Shows a list dialog with the format names txt and csv, in that order, and hands onClick and
     * the list to the item click listener.
     */
    public static void showExportDialog(BaseActivity context, Function1 onClick) {
        Collection types = l0_2.b(new String[]{"txt", "csv"});
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        // Back presses and touches outside do not close the dialog. Only the cancel button or
        // picking an item does.
        builder.setCancelable(false);
        builder.setTitle(R.string.choose_export_type);
        builder.setNegativeButton(R.string.cancel, new DismissDialogListener(5));
        builder.setItems((CharSequence[]) types.toArray(new String[0]), new DialogClickListener(2, onClick, types));
        builder.create().show();
    }

    // Quotes a CSV field that holds ';', '"' or a line break, doubling any inner quote
    private static String csvField(Object value) {
        // A null value becomes the text "null", which holds no special character and is returned
        // unquoted.
        String s = String.valueOf(value);
        if (s.indexOf(';') < 0 && s.indexOf('"') < 0 && s.indexOf('\n') < 0 && s.indexOf('\r') < 0) {
            return s;
        }
        // Example: the value He said "hi" becomes "He said ""hi""", wrapped in quotes with each
        // inner quote doubled.
        return "\"" + s.replace("\"", "\"\"") + "\"";
    }

    // Lets the checked IOException of createNewFile pass without a throws clause
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic cast is erased, so the original throwable propagates unchanged. The
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
