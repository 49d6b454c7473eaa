/**
 * Runs a bCAD command that builds a surface from two picked objects. bcadmain asks for a contour,
 * then an envelope, then shows ConeMorpherFrame. A failed pick or a dialog closed without OK ends
 * the command before fixState or holdEditor is called. The command argument chooses SweepSurface
 * for "sweep" and ConeSurface otherwise. Either one is built from the dialog's settings, and its
 * calls run between holdEditor and fetchEditor.
 */
public class ConeMorpher extends bCAD
  {
   public long getVersion()
    {
     return 429396249L;
    }
   public void bcadmain(long ldoc)
    {
     //Устанавливаем отображаемое сообщение в пользовательском интерфейсе
     Messenger.Message(0);
     // Message and GetString use the same numeric keys as the StringTable classes: 4 is the
     // contour prompt and 3 the envelope prompt.
     Messenger.Message(4);
     //Получение значений, переданных через командную строку
     String arguments = getArguments();
     //Выбор и распознание соответствующего объекта
     double p_loc[]=new double[3];
     int iContour[] = pickObject(ldoc, Messenger.GetString(4), true, 0, p_loc);
     // A zero from Tools.CheckLenth ends the command at once; every early return comes before
     // holdEditor, so none of them needs a fetchEditor.
     if (Tools.CheckLenth(iContour) == 0) return;
     Messenger.Message(3);
     //Выбор и распознание соответствующего объекта
     int iEnvelope[] = pickObject(ldoc, Messenger.GetString(3), true, 0, p_loc);
     if (Tools.CheckLenth(iEnvelope) == 0) return;
     //Ввод данных.
     ConeMorpherFrame dialog = new ConeMorpherFrame();
     dialog.showDialog();
     // result becomes true only in OnOk, so Cancel or closing the window aborts here.
     if (!dialog.result) return;
     bCAD.fixState(ldoc, 0);
     bCAD.holdEditor(ldoc);
     BaseSurface lp_surf;
     // Only "sweep", in any letter case, selects SweepSurface; any other argument builds a
     // ConeSurface from the same inputs.
     if (arguments.equalsIgnoreCase("sweep"))
      {
       lp_surf = new SweepSurface(ldoc, iContour, iEnvelope, 
                                                  dialog.sets.objdim, 
                                                  dialog.sets.slddim,
                                                  dialog.sets.dtype, 
                                                  dialog.sets.tolerance, 
                                                  dialog.sets.omf, 
                                                  dialog.sets.smf);
      }
     else
       {
        lp_surf = new ConeSurface(ldoc, iContour, iEnvelope, 
                                  dialog.sets.objdim, 
                                  dialog.sets.slddim,
                                  dialog.sets.dtype, 
                                  dialog.sets.tolerance, 
                                  dialog.sets.omf, 
                                  dialog.sets.smf);
       }                                         
     // Both surface types are used only through BaseSurface, and these four calls run in this
     // order on either one.
     lp_surf.CreateNet();
     lp_surf.DrawSurface();
     lp_surf.SetObjectData();
     lp_surf.CatchError();
     bCAD.fetchEditor(ldoc);
    }
  }
