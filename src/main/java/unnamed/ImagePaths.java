/*
 * Absolute resource paths, each beginning with a slash, for images and one text file. The array is
 * static and the constructor does nothing.
 */
package unnamed;

public final class ImagePaths
{

    public static final String paths[] = {
        "/cell01.png", "/cell02.png", "/cell03.png", "/coverBg.png", "/coverName.png", "/coverRect.png", "/cp.png", "/dialogBg.png", "/direction.png", "/gameFail.png", 
        "/head01.png", "/head02.png", "/head03.png", "/head04.png", "/head05.png", "/help.txt", "/icon.png", "/itemImg.png", "/keyBg.png", "/keyName.png", 
        "/levelUiDown.png", "/levelUiNum.png", "/levelUiUp.png", "/load.png", "/mobile.png", "/moneyIcon.png", "/moneyNum.png", "/num.png", "/sign.png", "/sp.png", 
        "/sysMenuName.png"
    };

    public ImagePaths(){
}

}
