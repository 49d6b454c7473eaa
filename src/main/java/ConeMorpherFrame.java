/*
 * Dialog that collects two dimensions, a tolerance, two multiplicity factors and a draw type, and
 * stores them in an ini file through Settings. The constructor builds the controls, sets their
 * texts through Messenger, then loads the saved values into the spinners and radio buttons. OnOk
 * writes the controls back, saves them, copies the results into the fields of sets and sets
 * result; Cancel leaves result false. The tolerance spinner holds integers scaled by tscale, and
 * two handlers keep it in step with its edit box. While the form is open it is registered with
 * bCAD as a root window.
 */
import com.ms.wfc.core.CancelEvent;
import com.ms.wfc.core.Container;
import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;
import com.ms.wfc.ui.Button;
import com.ms.wfc.ui.Control;
import com.ms.wfc.ui.Edit;
import com.ms.wfc.ui.Form;
import com.ms.wfc.ui.Label;
import com.ms.wfc.ui.Point;
import com.ms.wfc.ui.RadioButton;
import com.ms.wfc.ui.TabControl;
import com.ms.wfc.ui.TabPage;
import com.ms.wfc.ui.UpDown;

public class ConeMorpherFrame extends Form
 {
  /**
   * objdim through smf on this object are filled only in OnOk; ConeMorpher reads them after
   * showDialog returns.
   */
  Settings sets;
  boolean result = false;
  /**
   * Defaults for the six states, matched by index to names: 0 and 1 the object and slider
   * spinners, 2 the draw type, 3 the raw tolerance spinner value, 4 and 5 the multiplicity
   * spinners.
   */
  double[] values=new double[]{20,20,0,100,1,1};
  String[] names=new String[]{"ContourDim=","ArcDim=","DrawType=","Tolerance=","OMFactor=","SMFactor="};
  boolean registered = false;
  double tolerance = 1;
  /**
   * One tolerance-spinner step is 0.01, so the default spinner value 100 gives a tolerance of 1.0,
   * which matches the initial tolerance field.
   */
  double tscale = 0.01;
  /**
   * Undoes the registration that onActivate does once.
   */
  protected void onClosing(CancelEvent e)
   {
    //Отключаем главное окно от стека модальных
    bCAD.unregisterRootWindow(this.getHandle());
   }
  /**
   * Order matters: UpdateNames overwrites the texts from initForm, and sets must exist before
   * ResetControls(true) loads from it.
   */
  public ConeMorpherFrame()
   {
    super();
    initForm();
    UpdateNames(); 
    sets = new Settings("ConeMorpher.ini",names,values);
    // The dimension spinners are limited to 0..10000 here, and TolupDown and OMFactorUD get a
    // maximum of 10000 in initForm.
    SDimUD.setMinimum(0);
    ODimUD.setMinimum(0);
    SDimUD.setMaximum(10000);
    ODimUD.setMaximum(10000);
    ResetControls(true);
   }
  private void initForm()
   {
    LToleranceUnit.setLocation(new Point(68, 152));
    LToleranceUnit.setSize(new Point(20, 0));
    LToleranceUnit.setTabIndex(15);
    LToleranceUnit.setTabStop(false);
    LToleranceUnit.setText("mm");
    ToleranceEdit.setLocation(new Point(8, 116));
    ToleranceEdit.setSize(new Point(51, 20));
    ToleranceEdit.setTabIndex(1);
    ToleranceEdit.setText("1");
    // TolupDown has no buddy control, because its integer must be scaled by tscale, so
    // OnTextChange and OnChangeTolerance link it to this edit by hand.
    ToleranceEdit.addOnTextChanged(new EventHandler(this,"OnTextChange"));
    TolupDown.setLocation(new Point(60, 116));
    TolupDown.setSize(new Point(13, 20));
    TolupDown.setTabIndex(14);
    TolupDown.setTabStop(false);
    TolupDown.setMaximum(10000);
    TolupDown.addOnValueChanged(new EventHandler(this,"OnChangeTolerance"));
    SMFEdit.setLocation(new Point(180, 76));
    SMFEdit.setSize(new Point(51, 20));
    SMFEdit.setTabIndex(2);
    SMFEdit.setText("0");
    // Each buddied UpDown shows its integer value directly in the paired Edit.
    SMFactorUD.setBuddyControl(SMFEdit);
    SMFactorUD.setLocation(new Point(231, 76));
    SMFactorUD.setSize(new Point(13, 20));
    SMFactorUD.setTabIndex(12);
    SMFactorUD.setTabStop(false);
    LSMFactor.setLocation(new Point(180, 56));
    LSMFactor.setSize(new Point(168, 16));
    LSMFactor.setTabIndex(11);
    LSMFactor.setTabStop(false);
    LSMFactor.setText("");
    IDOK.setLocation(new Point(8, 200));
    IDOK.setSize(new Point(102, 24));
    IDOK.setTabIndex(0);
    IDOK.setText("OK");
    IDOK.addOnClick(new EventHandler(this,"OnOk"));
    IDCANCEL.setLocation(new Point(260, 200));
    IDCANCEL.setSize(new Point(102, 24));
    IDCANCEL.setTabIndex(1);
    IDCANCEL.setText("Cancel");
    IDCANCEL.addOnClick(new EventHandler(this,"OnCancel"));
    this.setText("Net Settings ");
    // The accept and cancel buttons let Enter and Esc act like OK and Cancel.
    this.setAcceptButton(IDOK);
    this.setAutoScaleBaseSize(new Point(5, 13));
    this.setCancelButton(IDCANCEL);
    this.setClientSize(new Point(404, 237));
    this.setMaximizeBox(false);
    this.setMinimizeBox(false);
    this.setStartPosition(1);
    OMFEdit.setLocation(new Point(8, 76));
    OMFEdit.setSize(new Point(51, 20));
    OMFEdit.setTabIndex(4);
    OMFEdit.setText("0");
    OMFactorUD.setBuddyControl(OMFEdit);
    OMFactorUD.setLocation(new Point(59, 76));
    OMFactorUD.setSize(new Point(13, 20));
    OMFactorUD.setTabIndex(7);
    OMFactorUD.setTabStop(false);
    OMFactorUD.setMaximum(10000);
    LTolerance.setLocation(new Point(8, 100));
    LTolerance.setSize(new Point(168, 16));
    LTolerance.setTabIndex(13);
    LTolerance.setTabStop(false);
    LTolerance.setText("Tolerance");
    LOMFactor.setLocation(new Point(8, 56));
    LOMFactor.setSize(new Point(168, 16));
    LOMFactor.setTabIndex(9);
    LOMFactor.setTabStop(false);
    LOMFactor.setText("");
    LODim.setLocation(new Point(8, 12));
    LODim.setSize(new Point(168, 12));
    LODim.setTabIndex(6);
    LODim.setTabStop(false);
    LODim.setText("Object's dimention ");
    ODimEdit.setLocation(new Point(8, 28));
    ODimEdit.setSize(new Point(51, 20));
    ODimEdit.setTabIndex(0);
    ODimEdit.setText("0");
    ODimUD.setBuddyControl(ODimEdit);
    ODimUD.setLocation(new Point(59, 28));
    ODimUD.setSize(new Point(13, 20));
    ODimUD.setTabIndex(10);
    ODimUD.setTabStop(false);
    LSDim.setLocation(new Point(180, 12));
    LSDim.setSize(new Point(168, 12));
    LSDim.setTabIndex(8);
    LSDim.setTabStop(false);
    LSDim.setText("Slider's dimention");
    SDimEdit.setLocation(new Point(180, 28));
    SDimEdit.setSize(new Point(51, 20));
    SDimEdit.setTabIndex(3);
    SDimEdit.setText("0");
    SDimUD.setBuddyControl(SDimEdit);
    SDimUD.setLocation(new Point(231, 28));
    SDimUD.setSize(new Point(13, 20));
    SDimUD.setTabIndex(5);
    SDimUD.setTabStop(false);
    OnDrawPerLines.setLocation(new Point(8, 68));
    OnDrawPerLines.setSize(new Point(168, 18));
    OnDrawPerLines.setTabIndex(2);
    OnDrawPerLines.setText("Draw perpendicular lines");
    OnDrawParLines.setLocation(new Point(8, 40));
    OnDrawParLines.setSize(new Point(168, 18));
    OnDrawParLines.setTabIndex(1);
    OnDrawParLines.setText("Draw parralel lines");
    tabControl1.setLocation(new Point(4, 8));
    tabControl1.setSize(new Point(380, 172));
    tabControl1.setTabIndex(2);
    tabControl1.setText("tabControl1");
    tabControl1.setSelectedIndex(0);
    tp_dim_sets.setLocation(new Point(4, 25));
    tp_dim_sets.setSize(new Point(372, 143));
    tp_dim_sets.setTabIndex(0);
    tp_dim_sets.setText("dimention settings");
    tp_patch_sets.setLocation(new Point(4, 25));
    tp_patch_sets.setSize(new Point(372, 143));
    tp_patch_sets.setTabIndex(1);
    tp_patch_sets.setText("patch settings");
    OnDrawSurface.setLocation(new Point(8, 12));
    OnDrawSurface.setSize(new Point(168, 18));
    OnDrawSurface.setTabIndex(0);
    OnDrawSurface.setTabStop(true);
    OnDrawSurface.setText("Draw Surface");
    // Draw Surface starts checked, so it stays selected when the stored draw type is not 1, 2 or
    // 3.
    OnDrawSurface.setChecked(true);
    this.setNewControls(new Control[] {tabControl1,
          IDCANCEL,
          IDOK});
    tabControl1.setNewControls(new Control[] {tp_dim_sets,
          tp_patch_sets});
    tp_dim_sets.setNewControls(new Control[] {OMFactorUD,
          OMFEdit,
          LOMFactor,
          SMFactorUD,
          SMFEdit,
          LSMFactor,
          ODimUD,
          ODimEdit,
          LToleranceUnit,
          TolupDown,
          ToleranceEdit,
          LTolerance,
          SDimUD,
          SDimEdit,
          LSDim,
          LODim});
    tp_patch_sets.setNewControls(new Control[] {OnDrawPerLines,
          OnDrawParLines,
          OnDrawSurface});
   } //private void initForm()
  /**
   * Converts the spinner's integer into the tolerance: 250 gives 2.5, and the text "2.5" is
   * written into ToleranceEdit.
   */
  private void OnChangeTolerance(Object sender,Event e)
   {
   // Изменяем значение в окне ввода на значение спиннера;
   tolerance = TolupDown.getValue()*tscale;
   // If this text change reaches OnTextChange, the text parses back to the same value the spinner
   // gives, so the spinner is left alone.
   ToleranceEdit.setLines(new String[] {String.valueOf(tolerance)});      
   }
  /**
   * ResetControls(false) must run first: it writes the controls into sets, and GetIntState then
   * reads those new values back rather than the loaded ones.
   */
  private void OnOk(Object sender,Event e)
   {
    ResetControls(false);
    result = true;
    sets.objdim = sets.GetIntState(0);
    sets.slddim = sets.GetIntState(1);
    sets.dtype = sets.GetIntState(2);
    // State 3 holds the raw spinner integer, such as 250, so the scaled tolerance field (2.5) is
    // copied instead.
    sets.tolerance = tolerance;
    sets.omf = sets.GetIntState(4);
    sets.smf = sets.GetIntState(5);
    this.close();
   }
  protected void onActivate(Event e)
   {
    //Обработчик производного класса
    super.onActivate(e); //вызываем до регистрации указателя
   // onActivate can run many times, and the flag makes the registration happen only once.
   if (!registered)
    {
     //Регистрация главного фрейма!
     bCAD.registerRootWindow(this.getHandle());
     registered = true;
    }
  }
  public static void main(String[] args)
   {
   }
  private void OnCancel(Object sender,Event e)
   {
    this.close();
   }
  /**
   * With load true it fills the controls from the ini file; with load false it copies the controls
   * into sets and saves them.
   */
  void ResetControls(boolean load)
   {
    int drawType = 1;
    if (!load)
     {
      sets.ReInit(ODimUD.getValue(),0);
      sets.ReInit(SDimUD.getValue(),1);
      sets.ReInit(TolupDown.getValue(),3);
      sets.ReInit(OMFactorUD.getValue(),4);
      sets.ReInit(SMFactorUD.getValue(),5);
      // The checks run in order and the last checked button wins; with none checked, drawType
      // stays 1.
      if (OnDrawSurface.getChecked())
       drawType = 1;
      if (OnDrawParLines.getChecked())
       drawType = 2;
      if (OnDrawPerLines.getChecked())
       drawType=3; 
      sets.ReInit(drawType,2);
      sets.SaveSettings();
      return;
     }
    sets.LoadSettings();
    ODimUD.setValue(sets.GetIntState(0));
    SDimUD.setValue(sets.GetIntState(1));
    TolupDown.setValue(sets.GetIntState(3));
    OMFactorUD.setValue(sets.GetIntState(4));
    SMFactorUD.setValue(sets.GetIntState(5));
    //Кнопки переключения тоже надо проинитить!!
    int st = sets.GetIntState(2);
    // Any other stored value, such as the default 0, returns without a change and keeps Draw
    // Surface checked from initForm.
    switch (st)
     {
      case 1:OnDrawSurface.setChecked(true);
             return;
      case 2:OnDrawParLines.setChecked(true);
             return;
      case 3:OnDrawPerLines.setChecked(true);
             return;
      default:return;
     }
   }
  private void OnTextChange(Object sender, Event e)
   {
   double d;
   // This compares classes, so any Edit sender passes, but only ToleranceEdit is wired to this
   // handler.
   if (sender.getClass() == ToleranceEdit.getClass())
    {
     try
      {
       // Non-numeric text, empty text or an edit with no lines throws, and the catch falls back to
       // the spinner's current scaled value.
       d = Double.parseDouble(ToleranceEdit.getLines()[0]);
      }
     catch(Exception ex)
      {
       tolerance = TolupDown.getValue()*tscale;
       d = tolerance;
      }
   // Moves the spinner only when the text differs from it, to the nearest step: "1.237" sets it
   // to 124; tolerance itself is only assigned in OnChangeTolerance or in the catch.
   if (d != (TolupDown.getValue()*tscale))
    {
     TolupDown.setValue((int)Math.round(d/tscale));
    }
  	}  
  } 
  /**
   * Texts come from the Messenger keys set in the StringTable classes: 32 is the title, 33 and 34
   * the tabs, 26 to 28 the draw types, and 60 and 61 the factors.
   */
  private void UpdateNames()
   {
    LODim.setText(Messenger.GetString(22));
    LSDim.setText(Messenger.GetString(23));
    LTolerance.setText(Messenger.GetString(20));
    tp_dim_sets.setText(Messenger.GetString(33));
    tp_patch_sets.setText(Messenger.GetString(34));
    OnDrawPerLines.setText(Messenger.GetString(28));
    OnDrawParLines.setText(Messenger.GetString(27));
    OnDrawSurface.setText(Messenger.GetString(26));
    LOMFactor.setText(Messenger.GetString(60));
    LSMFactor.setText(Messenger.GetString(61));
    IDOK.setText(Messenger.GetString(35));
    IDCANCEL.setText(Messenger.GetString(36));
    this.setText(Messenger.GetString(32));
   }   
  /**
   * Disposes the form first and then the components container.
   */
  public void dispose()
   {
    super.dispose();
    components.dispose();
   }
  //rES things
  Container components = new Container();
  /**
   * These controls are created with the form, laid out in initForm and given parents through
   * setNewControls: spinners and labels on tp_dim_sets, radio buttons on tp_patch_sets.
   */
  Label LToleranceUnit = new Label();
  Edit ToleranceEdit = new Edit();
  UpDown TolupDown = new UpDown();
  UpDown OMFactorUD = new UpDown();
  UpDown SMFactorUD = new UpDown();
  Edit SMFEdit = new Edit();
  Label LSMFactor = new Label();
  Button IDOK = new Button();
  Button IDCANCEL = new Button();
  Edit OMFEdit = new Edit();
  UpDown SDimUD = new UpDown();
  Label LTolerance = new Label();
  Label LOMFactor = new Label();
  UpDown ODimUD = new UpDown();
  Label LODim = new Label();
  Edit ODimEdit = new Edit();
  Label LSDim = new Label();
  Edit SDimEdit = new Edit();
  RadioButton OnDrawPerLines = new RadioButton();
  RadioButton OnDrawParLines = new RadioButton();
  TabControl tabControl1 = new TabControl();
  TabPage tp_dim_sets = new TabPage();
  TabPage tp_patch_sets = new TabPage();
  RadioButton OnDrawSurface = new RadioButton();
}
