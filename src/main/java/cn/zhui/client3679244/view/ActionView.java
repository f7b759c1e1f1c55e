/*
 * Builds and runs a server-driven form inside a scroll view. bind either lays out a result it is
 * given or fetches the form on a worker thread. Outcomes come back through the main-looper
 * handler, which clears the container and rebuilds it. addField, called once per field, and
 * onFieldsAdded, called after the fields, fill formFields and checkedValues; submit later reads
 * both to send name/value pairs to the server. Camera and file picks arrive through
 * handleActivityResult into the one attachment row, and a lifecycle callback on the host carries
 * typed input across the host's recreation.
 */
package cn.zhui.client3679244.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.R;
import unnamed.ActionDialogClickListener;
import unnamed.ActionDispatcher;
import unnamed.ActionInfo;
import unnamed.ActionItem;
import unnamed.ActionItemClickListener;
import unnamed.ActionItemLayout;
import unnamed.ActionResult;
import unnamed.ActionResultCallback;
import unnamed.ActivityResultHandler;
import unnamed.ApiClient;
import unnamed.ButtonLayoutBuilder;
import unnamed.CameraCaptureClickListener;
import unnamed.CatalogItemSelectedListener;
import unnamed.CatalogOption;
import unnamed.CheckBoxItemView;
import unnamed.CheckedChangeListener;
import unnamed.ClearAttachmentClickListener;
import unnamed.ClearBitmapClickListener;
import unnamed.CommentEditorListener;
import unnamed.CommentInputView;
import unnamed.FieldItem;
import unnamed.FormField;
import unnamed.ImageTitleClickListener;
import unnamed.ImageViewClickListener;
import unnamed.InputStateSaver;
import unnamed.LoadingDialog;
import unnamed.MaxLengthTextWatcher;
import unnamed.PickFileClickListener;
import unnamed.StringPair;
import unnamed.TextFieldEditorListener;

/**
 * A server form: its fields (text, dependent catalogs, check boxes, a comment with a counter, an
 * image, an attachment) and its action buttons, which submit it.
 */
public class ActionView extends ScrollView
{
  /** The camera photo slot. */
  public static class ImageHolder
  {
    /**
     * Set by attachmentRow and null until an attachment field is built; handleActivityResult
     * checks the image view before it shows a photo.
     */
    public ImageView imageView;
    public Button removeButton;
  }

  /**
   * Bound to the main looper, so work posted from the worker threads in load and submit runs on
   * the thread that may touch views.
   */
  public Handler handler = new Handler(Looper.getMainLooper());
  private BaseActivity activity;
  private ActionItem actionItem;
  /**
   * The form currently shown; only bind and a successful load replace it.
   */
  private ActionResult formData;
  private final LinearLayout container;
  /**
   * One entry per field that addField adds, in layout order; submit and onFieldsAdded find fields
   * here by item name.
   */
  private final ArrayList<FormField> formFields = new ArrayList<FormField>();
  /**
   * One name/value pair per check-box field, each starting with an empty value; submit sends all
   * of them after the other fields.
   */
  private final ArrayList<StringPair> checkedValues = new ArrayList<StringPair>();
  private LoadingDialog loadingDialog;
  private Runnable loadRunnable;
  /**
   * Gates saving input in StateKeeper; this class only reads it, and setLoaded writes it.
   */
  private boolean loaded;
  /**
   * These pending-result fields are read and written only through the static accessors below; no
   * other code in this class uses them.
   */
  private boolean pendingResult;
  private int pendingRequestCode;
  private int pendingResultCode;
  private Intent pendingData;
  /**
   * Set from a camera result; submit sends only its last path segment.
   */
  private Uri imageUri;
  private Uri attachmentUri;
  private final ImageHolder imageHolder = new ImageHolder();
  private View attachmentPicker;
  private TextView attachmentPreview;
  /**
   * The host's saved bundle from a recreation; onFieldsAdded takes it once and then clears it.
   */
  private Bundle savedState;

  public ActionView(Context context)
  {
    super(context);
    container = new LinearLayout(context);
    container.setOrientation(LinearLayout.VERTICAL);
    // These values are raw pixels, not density-independent units.
    container.setPadding(16, 16, 16, 16);
    addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
  }

  /** Shows the form result for item; with no result the form loads itself. */
  public void bind(BaseActivity activity, ActionItem item, ActionResult result, int shareType)
  {
    this.activity = activity;
    this.actionItem = item;
    this.formData = result;
    // Routes the host's activity results to this view; a later bind on the same host overwrites
    // this field.
    activity.activityResultListener = new ActivityResultHandler(this);
    // Each call registers its own StateKeeper, which unregisters itself when the host is
    // destroyed.
    activity.getApplication().registerActivityLifecycleCallbacks(new StateKeeper());
    loadingDialog = LoadingDialog.create(activity);
    loadRunnable = new Runnable()
    {
      public void run()
      {
        load();
      }
    };
    // With a result already in hand, the build is posted rather than run, so it runs later from
    // the main looper's queue.
    if (result != null)
      handler.post(new ButtonLayoutBuilder(this));
    else
    {
      // Otherwise the fetch runs off the main thread while the dialog shows, and load posts the
      // outcome back.
      loadingDialog.show();
      new Thread(loadRunnable).start();
    }
  }

  private void load()
  {
    // Runs on a worker thread. An exception from the fetch is logged and treated like no result,
    // so the failure dialog still appears.
    ActionResult result = null;
    try
    {
      result = ApiClient.fetchForm(activity, actionItem.zid, actionItem.actionId, actionItem.sourceId,
          actionItem.actionParam, actionItem, true);
    }
    catch (Exception e)
    {
      ApiClient.logError("ActionView", "form", e);
    }
    // Copied into a final local so the posted Runnable can capture it.
    final ActionResult loadedForm = result;
    handler.post(new Runnable()
    {
      public void run()
      {
        loadingDialog.dismiss();
        // A result whose status is not successful is shown the same way as a failed fetch.
        if (loadedForm != null && loadedForm.status.success)
        {
          formData = loadedForm;
          // The lists are cleared along with the views because addField only appends to them;
          // otherwise stale check-box pairs would be sent, and stale fields would shadow new ones
          // of the same name in field().
          container.removeAllViews();
          formFields.clear();
          checkedValues.clear();
          // Run directly rather than posted, because this Runnable already runs on the main
          // thread.
          new ButtonLayoutBuilder(ActionView.this).run();
        }
        else
          showStatus(loadedForm == null ? null : loadedForm.status);
      }
    });
  }

  /** A failed load: the status's actions, retry unless the status forbids it, and close. */
  void showStatus(ActionInfo status)
  {
    // A missing status, as after a failed fetch, is replaced by one with a generic message.
    if (status == null)
    {
      status = new ActionInfo();
      status.message = activity.getString(R.string.s_000f);
    }
    int count = status.actions.size();
    // Actions come first, then Retry unless noRetry is set, then Cancel last. Two actions with
    // retry allowed give four entries: indices 0–1 are the actions, 2 is Retry and 3 is Cancel.
    // With noRetry there are three entries and Cancel is index 2.
    CharSequence[] choices = new CharSequence[count + (status.noRetry ? 1 : 2)];
    for (int i = 0; i < count; i++)
      choices[i] = status.actions.get(i).name;
    if (!status.noRetry)
      choices[count] = activity.getString(R.string.RETRY);
    choices[choices.length - 1] = activity.getString(R.string.CANCEL);
    new AlertDialog.Builder(activity).setTitle(status.message)
        .setItems(choices, new ActionDialogClickListener(this, status, choices)).show();
  }

  /**
   * The static accessors below give other classes direct access to private state; they perform no
   * checks.
   */
  public static BaseActivity getActivity(ActionView v)
  {
    return v.activity;
  }

  public static ActionItem getActionItem(ActionView v)
  {
    return v.actionItem;
  }

  public static ActionResult getFormData(ActionView v)
  {
    return v.formData;
  }

  public static ArrayList<FormField> getFormFields(ActionView v)
  {
    return v.formFields;
  }

  public static LinearLayout getContainer(ActionView v)
  {
    return v.container;
  }

  public static ArrayList<StringPair> getCheckedValues(ActionView v)
  {
    return v.checkedValues;
  }

  public static LoadingDialog getLoadingDialog(ActionView v)
  {
    return v.loadingDialog;
  }

  public static Runnable getLoadRunnable(ActionView v)
  {
    return v.loadRunnable;
  }

  public static boolean isLoaded(ActionView v)
  {
    return v.loaded;
  }

  /**
   * Takes a Boolean, so a null argument throws when it is unboxed.
   */
  public static void setLoaded(ActionView v, Boolean loaded)
  {
    v.loaded = loaded;
  }

  public static boolean hasPendingResult(ActionView v)
  {
    return v.pendingResult;
  }

  public static void setPendingResult(ActionView v, Boolean pending)
  {
    v.pendingResult = pending;
  }

  public static int getPendingRequestCode(ActionView v)
  {
    return v.pendingRequestCode;
  }

  public static void setPendingRequestCode(ActionView v, int code)
  {
    v.pendingRequestCode = code;
  }

  public static int getPendingResultCode(ActionView v)
  {
    return v.pendingResultCode;
  }

  public static void setPendingResultCode(ActionView v, int code)
  {
    v.pendingResultCode = code;
  }

  public static Intent getPendingData(ActionView v)
  {
    return v.pendingData;
  }

  public static void setPendingData(ActionView v, Intent data)
  {
    v.pendingData = data;
  }

  public static ImageHolder getImageHolder(ActionView v)
  {
    return v.imageHolder;
  }

  public static void setImageUri(ActionView v, Uri uri)
  {
    v.imageUri = uri;
  }

  public static void setAttachmentUri(ActionView v, Uri uri)
  {
    v.attachmentUri = uri;
  }

  public static View getAttachmentPicker(ActionView v)
  {
    return v.attachmentPicker;
  }

  public static TextView getAttachmentPreview(ActionView v)
  {
    return v.attachmentPreview;
  }

  /** Adds the view of one field under its title. */
  public static void addField(ActionView v, LinearLayout container, FieldItem item, int index)
  {
    // The host activity serves as the Context for every view built here.
    Context c = v.activity;
    // A null or empty title adds no label; for an image field the label is also clickable.
    if (item.title != null && item.title.length() > 0)
    {
      TextView label = new TextView(c);
      label.setText(item.title);
      if (item.type == FieldItem.IMAGE)
        label.setOnClickListener(new ImageTitleClickListener(v, item));
      container.addView(label);
    }
    View view;
    ArrayList<CatalogOption> options = null;
    switch (item.type)
    {
      case FieldItem.CATALOG:
        Spinner spinner = new Spinner(c, Spinner.MODE_DROPDOWN);
        // The options are copied and the spinner texts are built in the same order, so a spinner
        // position indexes the copy that FormField keeps; submit relies on this to turn the
        // selection into a value.
        options = new ArrayList<CatalogOption>(item.options);
        ArrayList<String> texts = new ArrayList<String>();
        for (CatalogOption o : options)
          texts.add(o.text);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(c, R.layout.l_00af, texts);
        adapter.setDropDownViewResource(R.layout.l_00af);
        spinner.setAdapter(adapter);
        view = spinner;
        break;
      case FieldItem.CHECKS:
        LinearLayout checks = new LinearLayout(c);
        checks.setOrientation(LinearLayout.VERTICAL);
        // one entry per check-box field, so each field's values gather under its own name
        v.checkedValues.add(new StringPair(v, item.name, ""));
        for (CatalogOption o : item.options)
        {
          CheckBoxItemView row = new CheckBoxItemView(v, c);
          row.checkBox.setText(o.text);
          // The tag is the only thing that ties a box to its option; every box of the field gets a
          // listener built from the same item.
          row.checkBox.setTag(o);
          row.checkBox.setOnCheckedChangeListener(new CheckedChangeListener(v, item));
          checks.addView(row);
        }
        view = checks;
        break;
      case FieldItem.COMMENT:
        CommentInputView input = new CommentInputView(v, c);
        input.avatar.setVisibility(GONE);
        input.commentButton.setVisibility(GONE);
        input.editText.setText(item.value);
        // The counter starts at the current length followed by a suffix string, so a 12-character
        // value shows 12 and then that suffix.
        input.countText.setText(item.value.length() + c.getString(R.string.s_001e));
        input.editText.addTextChangedListener(new MaxLengthTextWatcher(v, input));
        input.editText.setOnEditorActionListener(new CommentEditorListener(v));
        container.addView(input);
        view = input.editText;
        break;
      case FieldItem.IMAGE:
        ImageView image = new ImageView(c);
        image.setAdjustViewBounds(true);
        // The maximum height is in pixels, and setAdjustViewBounds keeps the image's aspect ratio
        // within it.
        image.setMaxHeight(300);
        v.activity.imageLoader.loadImage(c, ApiClient.getImageUrl(c, item.value, 0, 0), image, v.activity.defaultImage,
            0, 0, null, 0);
        image.setOnClickListener(new ImageViewClickListener(v, item));
        view = image;
        break;
      case FieldItem.ATTACHMENT:
        view = v.attachmentRow(c);
        break;
      default:
        EditText text = new EditText(c);
        text.setText(item.value);
        text.setOnEditorActionListener(new TextFieldEditorListener(v));
        view = text;
    }
    // A comment field's whole input view was added above, and its EditText already has that view
    // as its parent; adding the EditText again would throw, so comment fields are skipped here.
    if (item.type != FieldItem.COMMENT)
      container.addView(view);
    // options stays null for every field type except a catalog.
    v.formFields.add(new FormField(view, item, options));
  }

  private View attachmentRow(Context c)
  {
    // Only one attachment row is remembered: attachmentPicker, attachmentPreview and imageHolder
    // point at the most recently built row.
    LinearLayout box = new LinearLayout(c);
    box.setOrientation(LinearLayout.VERTICAL);
    LinearLayout buttons = new LinearLayout(c);
    Button camera = new Button(c);
    camera.setText(R.string.form_camera);
    camera.setOnClickListener(new CameraCaptureClickListener(this));
    buttons.addView(camera);
    Button file = new Button(c);
    file.setText(R.string.form_file);
    file.setOnClickListener(new PickFileClickListener(this));
    buttons.addView(file);
    // This file button is the view that handleActivityResult hides once a file has been picked.
    attachmentPicker = file;
    box.addView(buttons);
    attachmentPreview = new TextView(c);
    attachmentPreview.setOnClickListener(new ClearAttachmentClickListener(this));
    // Hidden until handleActivityResult has a picked file to show; a tap runs
    // ClearAttachmentClickListener.
    attachmentPreview.setVisibility(GONE);
    box.addView(attachmentPreview);
    imageHolder.imageView = new ImageView(c);
    imageHolder.imageView.setAdjustViewBounds(true);
    imageHolder.imageView.setMaxHeight(300);
    box.addView(imageHolder.imageView);
    imageHolder.removeButton = new Button(c);
    imageHolder.removeButton.setText(R.string.form_remove);
    imageHolder.removeButton.setOnClickListener(new ClearBitmapClickListener(this));
    // Shown only after a camera photo has arrived.
    imageHolder.removeButton.setVisibility(GONE);
    box.addView(imageHolder.removeButton);
    return box;
  }

  /** After the fields: dependent catalogs follow their parent, and saved input comes back. */
  public static void onFieldsAdded(ActionView v)
  {
    // The bundle is taken and cleared first, so the restore runs only for the first set of fields
    // built after a recreation.
    Bundle saved = v.savedState;
    v.savedState = null;
    // Input is restored by field name: text for edit boxes and a position for spinners.
    if (saved != null)
      for (FormField f : v.formFields)
        if (f.view instanceof EditText && saved.containsKey(f.item.name))
          ((EditText) f.view).setText(saved.getString(f.item.name));
        else if (f.view instanceof Spinner && saved.containsKey(f.item.name))
          ((Spinner) f.view).setSelection(saved.getInt(f.item.name));
    // set after the restore, so a restored parent loads its catalog once, when the spinner shows it
    for (FormField f : v.formFields)
      for (FormField source : v.formFields)
        if (f.item.parent.length() > 0 && f.item.parent.equals(source.item.name) && source.view instanceof Spinner)
          ((Spinner) source.view).setOnItemSelectedListener(new CatalogLoad(new CatalogItemSelectedListener(v, f, source),
              f, saved == null ? -1 : saved.getInt(f.item.name, -1)));
  }

  /**
   * Runs the catalog listener, which fetches the catalog where it is called, on a worker thread
   * (it refills the spinner through the view's handler). One thread takes the choices in turn, so the
   * last choice's catalog is the one that stays. A saved position of the dependent spinner comes
   * back once its catalog has arrived: it is posted after the refill.
   */
  private static class CatalogLoad implements android.widget.AdapterView.OnItemSelectedListener
  {
    /**
     * Static, so one thread serves every catalog spinner of every form, taking the loads in the
     * order they were submitted.
     */
    private static final java.util.concurrent.Executor LOADS = java.util.concurrent.Executors.newSingleThreadExecutor();
    private final CatalogItemSelectedListener listener;
    private final FormField catalog;
    /**
     * The dependent spinner's saved position, or -1; it is written only on the main thread and
     * cleared after its first use.
     */
    private int saved;

    CatalogLoad(CatalogItemSelectedListener listener, FormField catalog, int saved)
    {
      this.listener = listener;
      this.catalog = catalog;
      this.saved = saved;
    }

    public void onItemSelected(android.widget.AdapterView<?> parent, View view, int position, long id)
    {
      // The wrapped listener fetches synchronously, so it has to stay off the main thread.
      LOADS.execute(() ->
      {
        listener.onItemSelected(parent, view, position, id);
        // This post and the listener's refill both go to the main looper's queue, and the refill
        // is queued first, so the position lands in the refilled list. For example, a saved value
        // of 2 selects position 2 after the first catalog arrives, and only that once.
        new Handler(Looper.getMainLooper()).post(() ->
        {
          if (saved >= 0)
            ((Spinner) catalog.view).setSelection(saved);
          saved = -1;
        });
      });
    }

    public void onNothingSelected(android.widget.AdapterView<?> parent)
    {
      // Passed straight through on the calling thread; only a selection loads a catalog.
      listener.onNothingSelected(parent);
    }
  }

  /** Content of a result that is not a field list, or of a submit's answer: its text and first action. */
  public static void addContent(ActionView v, LinearLayout container, ActionResult data)
  {
    TextView text = new TextView(v.activity);
    text.setTextSize(16);
    // An empty content string falls back to the status message.
    text.setText(data.content.length() > 0 ? data.content : data.status.message);
    container.addView(text);
    // Only the first action gets a row, but the click listener receives the whole result.
    if (data.actions.isEmpty())
      return;
    ActionItemLayout row = new ActionItemLayout(v, v.activity);
    row.titleButton.setText(data.actions.get(0).name);
    v.activity.imageLoader.loadImage(v.activity, ApiClient.getImageUrl(v.activity, data.actions.get(0).iconUrl, 0, 0),
        row.icon, 0, 0, null, 0);
    row.titleButton.setOnClickListener(new ActionItemClickListener(v, data));
    container.addView(row);
  }

  /** Opens item from this form, with extra added to its parameters. */
  public static void openAction(ActionView v, Activity activity, ActionItem item, String extra)
  {
    // A null extra is sent as an empty string.
    ActionDispatcher.dispatch(activity, item, extra == null ? "" : extra, null, null);
  }

  /** Sends the form's values with action; the answer replaces the form, a refusal shows its status. */
  public static void submit(final ActionView v, Context context, final ActionItem action, ArrayList fields)
  {
    // Collects one pair for each listed field that has a view in this form, in the order of
    // fields, and then adds the check-box pairs.
    final ArrayList<StringPair> values = new ArrayList<StringPair>();
    for (Object o : fields)
    {
      // fields is a raw list, so each element has to be a FieldItem or the cast throws.
      FieldItem item = (FieldItem) o;
      FormField f = v.field(item.name);
      // A listed field that this form never built is skipped.
      if (f == null)
        continue;
      // Comment fields arrive here too, because their recorded view is the EditText.
      if (f.view instanceof EditText)
        values.add(new StringPair(v, item.name, ((EditText) f.view).getText().toString()));
      else if (f.view instanceof Spinner)
      {
        int at = ((Spinner) f.view).getSelectedItemPosition();
        // A position outside the options, such as -1 when nothing is selected, sends an empty
        // value.
        values.add(new StringPair(v, item.name, at >= 0 && at < f.options.size() ? f.options.get(at).value : ""));
      }
      else if (item.type == FieldItem.ATTACHMENT)
      {
        // An attachment field sends two pairs named after it. For a field named doc with a camera
        // photo, docPhoto is camera.jpg, and docFile stays empty until a file is picked.
        values.add(new StringPair(v, item.name + "Photo", v.imageUri == null ? "" : v.imageUri.getLastPathSegment()));
        values.add(new StringPair(v, item.name + "File", v.attachmentUri == null ? "" : v.attachmentUri.getLastPathSegment()));
      }
    }
    // Image fields add nothing above, and check-box fields get their values only from these pairs.
    for (StringPair p : v.checkedValues)
      values.add(p);
    v.loadingDialog.show();
    // The request runs off the main thread; an exception is logged and treated as no answer.
    new Thread(new Runnable()
    {
      public void run()
      {
        ActionResult answer = null;
        try
        {
          answer = ApiClient.submitForm(v.activity, action, v.actionItem, values);
        }
        catch (Exception e)
        {
          ApiClient.logError("ActionView", "submit", e);
        }
        final ActionResult result = answer;
        v.handler.post(new Runnable()
        {
          public void run()
          {
            v.loadingDialog.dismiss();
            // With no answer a generic alert appears, and a refused answer shows its own message
            // and status; in both cases the form stays on screen.
            if (result == null)
              ActionDispatcher.showAlert(v.activity, v.activity.getString(R.string.s_000f), null);
            else if (!result.status.success)
              ActionDispatcher.showAlert(v.activity, result.status.message, result.status);
            else
            {
              // On success the form's views are removed, the refresh callback runs, and then the
              // answer's content is added.
              v.container.removeAllViews();
              new ActionResultCallback(v, result).onRefresh();
              addContent(v, v.container, result);
            }
          }
        });
      }
    }).start();
  }

  /**
   * A linear search by name: with duplicate names the first field added wins, and an unknown name
   * gives null.
   */
  private FormField field(String name)
  {
    for (FormField f : formFields)
      if (f.item.name.equals(name))
        return f;
    return null;
  }

  /** A camera photo (request 1) or a picked file (request 3) for the attachment field. */
  public void handleActivityResult(int requestCode, int resultCode, Intent data)
  {
    if (requestCode == 1 && imageHolder.imageView != null)
    {
      // The camera photo is read from a fixed camera.jpg under the app's external files path; a
      // photo is shown only if the attachment row exists.
      File file = new File(Environment.getExternalStorageDirectory(), "Android/data/" + activity.getPackageName()
          + "/files/camera.jpg");
      imageUri = Uri.fromFile(file);
      // decodeFile returns null for a missing or unreadable file, which leaves the image empty.
      imageHolder.imageView.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
      imageHolder.removeButton.setVisibility(VISIBLE);
    }
    else if (requestCode == 3 && data != null && data.getData() != null && attachmentPreview != null)
    {
      // Needs a returned Uri and a built attachment row. The file name is shown with a cross and
      // the file button is hidden, so one picked file is held at a time.
      attachmentUri = data.getData();
      attachmentPreview.setText(attachmentUri.getLastPathSegment() + "  ✕");
      attachmentPreview.setVisibility(VISIBLE);
      attachmentPicker.setVisibility(GONE);
    }
  }

  /** Keeps the input in the host's saved state and gives it back when the host is made again. */
  private class StateKeeper implements Application.ActivityLifecycleCallbacks
  {
    public void onActivityPostCreated(Activity a, Bundle saved)
    {
      // Called after the host's onCreate; the bundle waits here until onFieldsAdded. Matching by
      // identity ignores every other activity of the app.
      if (a == activity)
        savedState = saved;
    }

    public void onActivitySaveInstanceState(Activity a, Bundle out)
    {
      // Input goes into the outgoing bundle only once the form counts as loaded.
      if (a == activity && loaded)
        new InputStateSaver(ActionView.this).saveState(out);
    }

    public void onActivityDestroyed(Activity a)
    {
      // Unregisters so that this inner callback, which holds a reference to the view, does not
      // outlive its host.
      if (a == activity)
        a.getApplication().unregisterActivityLifecycleCallbacks(this);
    }

    public void onActivityCreated(Activity a, Bundle b) {}
    public void onActivityStarted(Activity a) {}
    public void onActivityResumed(Activity a) {}
    public void onActivityPaused(Activity a) {}
    public void onActivityStopped(Activity a) {}
  }
}
